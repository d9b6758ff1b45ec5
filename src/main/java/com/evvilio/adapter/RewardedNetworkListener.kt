/*
 * Relays rewarded ad events, including reward grants, from one waterfall entry to the caller's
 * listener. On load failure it asks EvviLioMediationAdapter.loadRewardedFromWaterfall to try the
 * entry at index + 1, with every other argument unchanged. All remaining callbacks go through
 * adapter.onMainThread in their plain and extra-Bundle forms.
 */
package com.evvilio.adapter

import android.content.Context
import android.os.Bundle
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters
import com.evvilio.ads.reward.TapMindReward
import com.evvilio.ads.reward.TapMindRewardedAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

class RewardedNetworkListener(
    private val adapter: EvviLioMediationAdapter,
    private val waterfall: List<DataItem>,
    private val data: AdData,
    private val placementId: String,
    private val params: TapMindAdapterResponseParameters,
    private val context: Context,
    private val index: Int,
    private val listener: TapMindRewardedAdapterListener,
    private val unitId: String,
    private val sessionId: String,
    private val networkId: String,
) : TapMindRewardedAdapterListener {
    override fun onRewardedAdClicked() {
        adapter.onMainThread({
            listener.onRewardedAdClicked()
        })
    }

    override fun onRewardedAdDisplayFailed(e: TapMindAdapterError?) {
        adapter.onMainThread({
            listener.onRewardedAdDisplayFailed(e)
        })
    }

    override fun onRewardedAdDisplayed() {
        adapter.onMainThread({
            listener.onRewardedAdDisplayed()
        })
    }

    override fun onRewardedAdHidden() {
        adapter.onMainThread({
            listener.onRewardedAdHidden()
        })
    }

    /**
     * Only load failures advance the waterfall. The error is not forwarded, so the listener hears
     * the next attempt's result instead; a failure at index 1 moves to index 2. The call is not
     * wrapped in onMainThread.
     */
    override fun onRewardedAdLoadFailed(tapMindAdapterError: TapMindAdapterError) {
        // Try next ad in waterfall
        adapter.loadRewardedFromWaterfall(
            waterfall,
            data,
            placementId,
            params,
            context,
            index + 1,
            listener,
            unitId,
            sessionId,
            networkId
        )
    }

    override fun onRewardedAdLoaded() {
        adapter.onMainThread({
            listener.onRewardedAdLoaded()
        })
    }

    /**
     * The reward object is passed through unchanged; this listener neither checks nor counts
     * rewards, so a network that reports twice produces two calls.
     */
    override fun onUserRewarded(tapMindReward: TapMindReward) {
        adapter.onMainThread({
            listener.onUserRewarded(
                tapMindReward
            )
        })
    }

    override fun onRewardedAdClicked(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener.onRewardedAdClicked(
                extraInfo
            )
        })
    }

    override fun onRewardedAdDisplayFailed(
        e: TapMindAdapterError?,
        extraInfo: Bundle?,
    ) {
        adapter.onMainThread({
            listener.onRewardedAdDisplayFailed(
                e,
                extraInfo
            )
        })
    }

    /**
     * This overload takes a non-null Bundle, unlike the other extra-Bundle callbacks here, and
     * forwards it as is.
     */
    override fun onRewardedAdDisplayed(bundle: Bundle) {
        adapter.onMainThread({
            listener.onRewardedAdDisplayed(
                bundle
            )
        })
    }

    override fun onRewardedAdHidden(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener.onRewardedAdHidden(
                extraInfo
            )
        })
    }

    override fun onRewardedAdLoaded(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener.onRewardedAdLoaded(
                extraInfo
            )
        })
    }

    /**
     * Here both the reward and the Bundle may be null and are forwarded without checks.
     */
    override fun onUserRewarded(
        reward: TapMindReward?,
        extraInfo: Bundle?,
    ) {
        adapter.onMainThread({
            listener.onUserRewarded(
                reward,
                extraInfo
            )
        })
    }
}
