// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Common part of the stand-in's empty full-screen ads: showing one reports, on the main looper, shown, an impression, then dismissed. */
public abstract class FullScreenAd<C extends AdEventCallback> extends BaseAd<C> {
    public void show(Activity activity) {
        C callback = getAdEventCallback();
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
