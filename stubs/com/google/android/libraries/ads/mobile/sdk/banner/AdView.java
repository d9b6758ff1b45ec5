// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

/** Shows a loaded banner as a plain grey "Ad" placeholder of the ad's size. */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private BannerAd ad;

    public AdView(Context context) {
        super(context);
    }

    public void resize(AdSize size) {
        adSize = size;
    }

    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        MobileAds.deliver(request, () -> {
            BannerAd loaded = new BannerAd(request.getAdSize() != null ? request.getAdSize() : adSize);
            registerBannerAd(loaded, null);
            callback.onAdLoaded(loaded);
        }, callback::onAdFailedToLoad);
    }

    public void registerBannerAd(BannerAd bannerAd, Activity activity) {
        ad = bannerAd;
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        AdSize size = bannerAd.getAdSize();
        addView(placeholder, new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density), Gravity.CENTER));
    }

    public void destroy() {
        removeAllViews();
        if (ad != null) ad.destroy();
        ad = null;
    }
}
