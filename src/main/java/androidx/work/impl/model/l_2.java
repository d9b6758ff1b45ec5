package androidx.work.impl.model;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import logging.AppLog;

/** R8-merged callbacks; kind 1: the dial pad's banner shows its container when it loads, hides it when not. */
public final class l_2 implements AdLoadCallback<BannerAd> {
    private final ViewGroup container;
    private final String adUnitId;

    public l_2(ViewGroup container, int kind, String adUnitId) {
        this.container = container;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(BannerAd ad) {
        AppLog.debug("Banner loaded: %s", adUnitId);
        container.post(() -> container.setVisibility(View.VISIBLE));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AppLog.debug("Banner failed: %s %s", adUnitId, adError);
        container.post(() -> container.setVisibility(View.GONE));
    }
}
