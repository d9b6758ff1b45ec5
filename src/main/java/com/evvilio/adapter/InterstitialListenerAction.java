/*
 * Packs one of four interstitial ad events and its listener into a Kotlin Function0 for later
 * invocation, with no Bundle. invoke maps 0 to displayed, 1 to clicked and 2 to loaded, while any
 * other value means hidden. Each event goes to the matching single-argument dispatch helper on the
 * interstitial network listener.
 */
package com.evvilio.adapter;

import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener;

public final class InterstitialListenerAction implements kotlin.jvm.functions.Function0 {
    /**
     * Unlike InterstitialBundleAction, index 0 here means displayed, not loaded; check which class
     * is being built before choosing an index.
     */
    public final int index;
    public final TapMindInterstitialAdapterListener listener;

    public InterstitialListenerAction(TapMindInterstitialAdapterListener tapMindInterstitialAdapterListener, int i) {
        this.index = i;
        this.listener = tapMindInterstitialAdapterListener;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialDisplayed(this.listener);
            case 1:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialClicked(this.listener);
            case 2:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialLoaded(this.listener);
            default:
                return EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1.dispatchInterstitialHidden(this.listener);
        }
    }
}
