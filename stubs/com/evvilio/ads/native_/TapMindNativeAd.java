// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.native_;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import com.evvilio.tapmindsads.TapMindAdFormat;
import java.util.List;

public class TapMindNativeAd {
    private final Builder builder;

    public TapMindNativeAd(Builder builder) { this.builder = builder; }

    public View getMediaView() { return builder.mediaView; }

    public boolean prepareForInteraction(List<View> views, ViewGroup container) { return false; }

    public static class TapMindNativeAdImage {
        public final Drawable drawable;
        public final Uri uri;
        public TapMindNativeAdImage(Drawable drawable) { this.drawable = drawable; this.uri = null; }
        public TapMindNativeAdImage(Uri uri) { this.drawable = null; this.uri = uri; }
    }

    public static class Builder {
        TapMindAdFormat adFormat;
        boolean hasVideoContent;
        float mediaContentAspectRatio;
        View mediaView, adChoicesView;
        TapMindNativeAdImage mainImage, icon;
        String title, body, callToAction, advertiser, store, price;
        Double starRating;

        public Builder setAdFormat(TapMindAdFormat v) { adFormat = v; return this; }
        public Builder setHasVideoContent(boolean v) { hasVideoContent = v; return this; }
        public Builder setMediaContentAspectRatio(float v) { mediaContentAspectRatio = v; return this; }
        public Builder setMediaView(View v) { mediaView = v; return this; }
        public Builder setMainImage(TapMindNativeAdImage v) { mainImage = v; return this; }
        public Builder setAdChoise(View v) { adChoicesView = v; return this; }
        public Builder setIcon(TapMindNativeAdImage v) { icon = v; return this; }
        public Builder setTitle(String v) { title = v; return this; }
        public Builder setBody(String v) { body = v; return this; }
        public Builder setCallToAction(String v) { callToAction = v; return this; }
        public Builder setAdvertiser(String v) { advertiser = v; return this; }
        public Builder setStarRating(Double v) { starRating = v; return this; }
        public Builder setStore(String v) { store = v; return this; }
        public Builder setPrice(String v) { price = v; return this; }
    }
}
