/*
 * Relays banner ad-view events from one network in a waterfall to the caller's listener, and turns
 * a load failure into an attempt on the next entry. Each instance carries the whole waterfall, the
 * ad data, the request identifiers, the size and its own position index. On failure it can
 * therefore hand all of it back to EvviLioMediationAdapter.loadBannerFromWaterfall, changing only
 * the index to index + 1. Every other callback, with or without an extra Bundle, is forwarded to
 * the same listener inside adapter.onMainThread, so the caller sees one stream of events whichever
 * network served the ad.
 */
package com.evvilio.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters
import com.evvilio.ads.banner.TapMindAdViewAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem
import com.evvilio.tapmindsads.TapMindAdFormat

/**
 * Width and height are nullable and are only passed on to the next waterfall step; this listener
 * never reads them itself.
 */
class BannerNetworkListener(
    private val adapter: EvviLioMediationAdapter,
    private val waterfall: List<DataItem>,
    private val data: AdData,
    private val placementId: String,
    private val params: TapMindAdapterResponseParameters,
    private val format: TapMindAdFormat,
    private val context: Context,
    private val index: Int,
    private val listener: TapMindAdViewAdapterListener,
    private val unitId: String,
    private val sessionId: String,
    private val networkId: String,
    private val width: Int?,
    private val height: Int?,
) : TapMindAdViewAdapterListener {
    override fun onAdViewAdClicked() {
        adapter.onMainThread {
            listener.onAdViewAdClicked()
        }
    }

    override fun onAdViewAdCollapsed() {
        adapter.onMainThread {
            listener.onAdViewAdCollapsed()
        }
    }

    override fun onAdViewAdDisplayFailed(error: TapMindAdapterError) {
        adapter.onMainThread {
            listener.onAdViewAdDisplayFailed(
                error
            )
        }
    }

    override fun onAdViewAdDisplayed() {
        adapter.onMainThread {
            listener.onAdViewAdDisplayed()
        }
    }

    override fun onAdViewAdExpanded() {
        adapter.onMainThread {
            listener.onAdViewAdExpanded()
        }
    }

    override fun onAdViewAdHidden() {
        adapter.onMainThread {
            listener.onAdViewAdHidden()
        }
    }

    /**
     * The error is dropped rather than forwarded, and the same outer listener is handed to the
     * loader, so the caller hears only what the loader reports for the next index. For example, a
     * failure at index 0 asks for entry 1 with otherwise identical arguments. This call is made
     * directly, not through onMainThread.
     */
    override fun onAdViewAdLoadFailed(error: TapMindAdapterError) {
        // Try next ad in waterfall
        adapter.loadBannerFromWaterfall(
            waterfall,
            data,
            placementId,
            params,
            format,
            context,
            index + 1,
            listener,
            unitId,
            sessionId,
            networkId,
            width,
            height,
        )
    }

    /**
     * The loaded View is passed through as is; this listener keeps no reference to it.
     */
    override fun onAdViewAdLoaded(view: View) {
        adapter.onMainThread {
            listener.onAdViewAdLoaded(
                view
            )
        }
    }

    override fun onAdViewAdClicked(extraInfo: Bundle?) {
        adapter.onMainThread {
            listener.onAdViewAdClicked(
                extraInfo
            )
        }
    }

    override fun onAdViewAdCollapsed(extraInfo: Bundle?) {
        adapter.onMainThread {
            listener.onAdViewAdCollapsed(
                extraInfo
            )
        }
    }

    override fun onAdViewAdDisplayFailed(
        error: TapMindAdapterError,
        extraInfo: Bundle?,
    ) {
        adapter.onMainThread {
            listener.onAdViewAdDisplayFailed(
                error,
                extraInfo
            )
        }
    }

    override fun onAdViewAdDisplayed(extraInfo: Bundle?) {
        adapter.onMainThread {
            listener.onAdViewAdDisplayed(
                extraInfo
            )
        }
    }

    override fun onAdViewAdExpanded(extraInfo: Bundle?) {
        adapter.onMainThread {
            listener.onAdViewAdExpanded(
                extraInfo
            )
        }
    }

    override fun onAdViewAdHidden(extraInfo: Bundle?) {
        adapter.onMainThread {
            listener.onAdViewAdHidden(
                extraInfo
            )
        }
    }

    override fun onAdViewAdLoaded(
        view: View,
        extraInfo: Bundle?,
    ) {
        adapter.onMainThread {
            listener.onAdViewAdLoaded(
                view,
                extraInfo
            )
        }
    }
}
