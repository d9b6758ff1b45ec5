package com.google.common.reflect;

import android.app.Activity;

import com.elvalio.itelmobiledialer.util.NativeAdPreloader;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;

import logging.AppLog;

/**
 * R8-merged holder. As the top-up operator list (kind 14): b_4 operators, c currency, d each
 * operator's amounts (LabelIndexPair lists). As the preloader's native-ad callback: a loaded ad
 * joins NativeAdPreloader.loadedAds; either way the next load may start.
 */
public final class w_2 implements NativeAdLoaderCallback {
    public Object b_4;
    public Object c;
    public Object d;
    private boolean[] loaded;

    public w_2(int kind) {
    }

    public w_2(int kind, boolean flag) {
    }

    public w_2(w_2 other) {
        b_4 = other.b_4;
        c = other.c;
        d = other.d;
    }

    public w_2(boolean[] loaded, Activity activity, String adUnitId) {
        this.loaded = loaded;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        loaded[0] = true;
        NativeAdPreloader.loadedAds.add(nativeAd);
        NativeAdPreloader.loading.set(false);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AppLog.debug("Native ad preload failed: %s", adError);
        NativeAdPreloader.loading.set(false);
    }

    public Object d() {
        throw new IllegalStateException("w_2 pool");
    }

    public void c(Object item) {
        throw new IllegalStateException("w_2 pool");
    }

    public void w(Object target, int attempt, boolean flag) {
        throw new IllegalStateException("w_2 scheduler");
    }
}
