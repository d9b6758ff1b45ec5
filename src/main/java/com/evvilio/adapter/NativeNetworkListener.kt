/*
 * Relays native ad events from one waterfall entry to an optional listener. On load failure it
 * hands the same waterfall and request state to EvviLioMediationAdapter.loadNativeAdFromWaterfall
 * with index + 1. Every other callback is forwarded inside adapter.onMainThread.
 */
package com.evvilio.adapter

import android.content.Context
import android.os.Bundle
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters
import com.evvilio.ads.native_.TapMindNativeAd
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

/**
 * The listener is nullable; when it is null the safe calls drop every forwarded event, but a load
 * failure still advances the waterfall.
 */
class NativeNetworkListener(
    private val adapter: EvviLioMediationAdapter,
    private val waterfall: List<DataItem>,
    private val data: AdData,
    private val placementId: String,
    private val params: TapMindAdapterResponseParameters,
    private val context: Context,
    private val index: Int,
    private val listener: TapMindNativeAdAdapterListener?,
    private val unitId: String,
    private val sessionId: String,
    private val networkId: String,
) : TapMindNativeAdAdapterListener {
    override fun onNativeAdClicked() {
        adapter.onMainThread({
            listener?.onNativeAdClicked()
        })
    }

    override fun onNativeAdDisplayed(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener?.onNativeAdDisplayed(
                extraInfo
            )
        })
    }

    /**
     * The error is discarded, and the call is made directly rather than through onMainThread.
     */
    override fun onNativeAdLoadFailed(tapMindAdapterError: TapMindAdapterError) {
        // Try next ad in waterfall
        adapter.loadNativeAdFromWaterfall(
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
     * Both the ad and the Bundle may be null and are forwarded without checks.
     */
    override fun onNativeAdLoaded(
        ad: TapMindNativeAd?,
        extraInfo: Bundle?,
    ) {
        adapter.onMainThread({
            listener?.onNativeAdLoaded(
                ad, extraInfo
            )
        })
    }

    override fun onNativeAdClicked(extraInfo: Bundle?) {
        adapter.onMainThread({
            listener?.onNativeAdClicked(
                extraInfo
            )
        })
    }
}
