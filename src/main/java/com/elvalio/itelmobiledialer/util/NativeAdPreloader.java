/*
 * Starts native ad loads and keeps loaded ads in a shared static queue. preload returns without
 * loading when its inputs are missing, when two ads are already queued, or when another load holds
 * the loading flag. Otherwise it claims the flag and starts one native-only request, passing a
 * listener the holder array, the activity and the ad unit ID.
 */
package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

import java.util.Collections;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.AppLog;

/**
 * Preloads AdMob native ads into a queue.
 */
public abstract class NativeAdPreloader {

    public static final ConcurrentLinkedQueue<NativeAd> loadedAds = new ConcurrentLinkedQueue<>();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean loading = new AtomicBoolean(false);
    public static volatile int adCount = 0;

    public static void preload(Activity activity, String adUnitId) {

        if (activity == null || adUnitId == null || adUnitId.isEmpty()) {
            AppLog.logger.info("AdMob Activity or adUnitId is null/empty for native preloading.", new Object[0]);
            return;
        }

        // at most two queued ads and one load in flight
        if (loadedAds.size() >= 2 || !loading.compareAndSet(false, true)) {
            return;
        }

        NativeAdRequest nativeAdRequest = new NativeAdRequest.Builder(
                adUnitId,
                Collections.singletonList(NativeAd.NativeAdType.NATIVE)
        ).build();

        // A one-element array gives the listener a boolean it can change; it starts as false.
        final boolean[] adLoaderHolder = new boolean[]{false};

        NativeAdLoader.load(
                nativeAdRequest,
                new com.google.common.reflect.w_2(adLoaderHolder, activity, adUnitId));
    }


}
