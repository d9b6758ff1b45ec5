/*
 * Packs one of four interstitial ad events, with its listener and a Bundle, into a Kotlin
 * Function0 for later invocation. invoke maps 0 to loaded, 1 to displayed and 2 to hidden, while
 * any other value means clicked. Each event is forwarded to the interstitial network listener's
 * static dispatch helper together with the stored listener and bundle.
 */
package com.evvilio.adapter;

import android.os.Bundle;

import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener;

public final class InterstitialBundleAction implements kotlin.jvm.functions.Function0 {
    /**
     * This order differs from InterstitialListenerAction, where 0 means displayed, so the same
     * index does not mean the same event in the two classes.
     */
    public final int index;
    public final TapMindInterstitialAdapterListener listener;
    public final Bundle bundle;

    public InterstitialBundleAction(TapMindInterstitialAdapterListener tapMindInterstitialAdapterListener, Bundle bundle, int i) {
        this.index = i;
        this.listener = tapMindInterstitialAdapterListener;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialLoaded(this.listener, this.bundle);
            case 1:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialDisplayed(this.listener, this.bundle);
            case 2:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialHidden(this.listener, this.bundle);
            default:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialClicked(this.listener, this.bundle);
        }
    }
}
