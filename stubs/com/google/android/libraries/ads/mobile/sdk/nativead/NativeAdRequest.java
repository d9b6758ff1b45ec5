// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.BaseAdRequestBuilder;
import java.util.List;

public final class NativeAdRequest extends AdRequest {
    private NativeAdRequest(String adUnitId) {
        super(adUnitId);
    }

    public static final class Builder extends BaseAdRequestBuilder<Builder> {
        public Builder(String adUnitId, List<NativeAd.NativeAdType> types) {
            super(adUnitId);
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(adUnitId);
        }
    }
}
