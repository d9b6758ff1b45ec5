/*
 * Packs one of four rewarded ad events and its listener into a Kotlin Function0 for later
 * invocation, with no Bundle. invoke maps 0 to hidden, 1 to displayed and 2 to clicked, while any
 * other value means loaded. Each event goes to the matching single-argument dispatch helper on the
 * rewarded network listener.
 */
package com.evvilio.adapter;

import com.evvilio.ads.reward.TapMindRewardedAdapterListener;

public final class RewardedListenerAction implements kotlin.jvm.functions.Function0 {
    /**
     * This order differs from RewardedBundleAction, where 0 means loaded and the default means
     * clicked.
     */
    public final int index;
    public final TapMindRewardedAdapterListener listener;

    public RewardedListenerAction(TapMindRewardedAdapterListener tapMindRewardedAdapterListener, int i) {
        this.index = i;
        this.listener = tapMindRewardedAdapterListener;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedHidden(this.listener);
            case 1:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedDisplayed(this.listener);
            case 2:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedClicked(this.listener);
            default:
                return EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1.dispatchRewardedLoaded(this.listener);
        }
    }
}
