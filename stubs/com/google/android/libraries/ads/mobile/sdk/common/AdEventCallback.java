// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdEventCallback {
    default void onAdImpression() {}

    default void onAdClicked() {}

    default void onAdPaid(AdValue value) {}

    default void onAdShowedFullScreenContent() {}

    default void onAdDismissedFullScreenContent() {}

    default void onAdFailedToShowFullScreenContent(FullScreenContentError error) {}
}
