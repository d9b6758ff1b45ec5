// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public final class AppOpenAd extends FullScreenAd<AppOpenAdEventCallback> {
    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        MobileAds.deliver(request, () -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }
}
