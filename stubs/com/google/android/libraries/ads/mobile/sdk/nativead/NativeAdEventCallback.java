// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

public interface NativeAdEventCallback extends AdEventCallback {
    default void onAdSwipeGestureClicked() {}
}
