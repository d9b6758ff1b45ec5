/*
 * Relays interstitial events from one waterfall entry to the caller's listener. When that entry
 * fails to load, it asks EvviLioMediationAdapter.loadInterstitialFromWaterfall to try the entry at
 * index + 1, with the same waterfall, data, placement, params, context, listener and identifiers.
 * All other callbacks are forwarded unchanged inside adapter.onMainThread, in both their plain and
 * extra-Bundle forms.
 */
package com.evvilio.adapter

import android.content.Context
import android.os.Bundle
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

class InterstitialNetworkListener(
    private val adapter: EvviLioMediationAdapter,
    private val waterfall: List<DataItem>,
    private val data: AdData,
    private val placementId: String,
    private val params: TapMindAdapterResponseParameters,
    private val context: Context,
    private val index: Int,
    private val listener: TapMindInterstitialAdapterListener,
    private val unitId: String,
    private val sessionId: String,
    private val networkId: String,
) : TapMindInterstitialAdapterListener {
    override fun onInterstitialAdClicked() {
        adapter.onMainThread({
            listener.onInterstitialAdClicked()
        })
    }

    /**
     * The error may be null and is forwarded as is; display failures do not advance the waterfall,
     * only load failures do.
     */
    override fun onInterstitialAdDisplayFailed(e: TapMindAdapterError?) {
        adapter.onMainThread({
            listener.onInterstitialAdDisplayFailed(e)
        })
    }

    override fun onInterstitialAdDisplayed() {
        adapter.onMainThread({
            listener.onInterstitialAdDisplayed()
        })
    }

    override fun onInterstitialAdHidden() {
        adapter.onMainThread({
            listener.onInterstitialAdHidden()
        })
    }

    /**
     * The error, possibly null, is not passed on, so the outer listener learns only what the
     * loader reports for the next index. With index 2 the next call asks for entry 3. This call is
     * made directly, not through onMainThread.
     */
    override fun onInterstitialAdLoadFailed(e: TapMindAdapterError?) {
        // Try next ad in waterfall
        adapter.loadInterstitialFromWaterfall(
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

    /**
     * No further loader call is made from here, so a successful load ends the waterfall walk for
     * this request.
     */
    override fun onInterstitialAdLoaded() {
        adapter.onMainThread({
            listener.onInterstitialAdLoaded()
        })
    }

    override fun onInterstitialAdClicked(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener.onInterstitialAdClicked(
                extraInfo
            )
        })
    }

    override fun onInterstitialAdDisplayFailed(
        e: TapMindAdapterError?,
        extraInfo: Bundle?,
    ) {
        adapter.onMainThread({
            listener.onInterstitialAdDisplayFailed(
                e,
                extraInfo
            )
        })
    }

    override fun onInterstitialAdDisplayed(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener.onInterstitialAdDisplayed(
                extraInfo
            )
        })
    }

    override fun onInterstitialAdHidden(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener.onInterstitialAdHidden(
                extraInfo
            )
        })
    }

    override fun onInterstitialAdLoaded(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener.onInterstitialAdLoaded(
                extraInfo
            )
        })
    }
}
