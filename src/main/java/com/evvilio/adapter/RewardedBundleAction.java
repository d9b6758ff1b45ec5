/*
 * Packs one of four rewarded ad events, with its listener and a Bundle, into a Kotlin Function0
 * for later invocation. invoke maps 0 to loaded, 1 to displayed and 2 to hidden, while any other
 * value means clicked. Each event goes to the rewarded network listener's static dispatch helper
 * together with the stored listener and bundle.
 */
package com.evvilio.adapter;

import android.os.Bundle;

import com.evvilio.ads.reward.TapMindRewardedAdapterListener;

public final class RewardedBundleAction implements kotlin.jvm.functions.Function0 {
    /**
     * RewardedListenerAction numbers the same events differently, with 0 meaning hidden there.
     */
    public final int index;
    public final TapMindRewardedAdapterListener listener;
    public final Bundle bundle;

    public RewardedBundleAction(TapMindRewardedAdapterListener tapMindRewardedAdapterListener, Bundle bundle, int i) {
        this.index = i;
        this.listener = tapMindRewardedAdapterListener;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedLoaded(this.listener, this.bundle);
            case 1:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedDisplayed(this.listener, this.bundle);
            case 2:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedHidden(this.listener, this.bundle);
            default:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedClicked(this.listener, this.bundle);
        }
    }
}
