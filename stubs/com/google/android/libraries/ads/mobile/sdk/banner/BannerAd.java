// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.BaseAd;

/** An empty banner ad of the requested size. */
public final class BannerAd extends BaseAd<BannerAdEventCallback> {
    private final AdSize adSize;

    public BannerAd(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
