// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;

public final class NativeAdLoader {
    private NativeAdLoader() {}

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        MobileAds.deliver(request, () -> callback.onNativeAdLoaded(new NativeAd()), callback::onAdFailedToLoad);
    }
}
