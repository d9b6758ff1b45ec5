/*
 * Handles the outcome of one banner load request. On failure it reports the SDK error and tells
 * the adapter listener the load failed. On success it resolves the configured size id, attaches
 * the ad to the AdView and installs a BannerEventCallback with the same identifiers. It then
 * reports the load and hands the listener the manager's banner view along with mediation extras.
 */
package com.evvilio.admob

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.banner.TapMindAdViewAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem
import com.evvilio.tapmindsads.EvvilioSdkUtils

/**
 * startTime is expected to be a SystemClock.elapsedRealtime() value taken when the request was
 * made; hostContext is cast to Activity on success.
 */
internal class BannerLoadCallback(
    private val startTime: Long,
    private val dataItem: DataItem?,
    private val adView: AdView,
    private val hostContext: Context,
    private val manager: AdMobManagerNextGen,
    private val adData: AdData,
    private val adUnitId: String?,
    private val placementId: String?,
    private val requestId: String?,
    private val sourceTag: String?,
    private val adListener: TapMindAdViewAdapterListener,
) : AdLoadCallback<BannerAd> {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val latency = SystemClock.elapsedRealtime() - startTime
        // No response or size is known on failure, so both go out as empty strings while the SDK
        // message fills the error slot.
        manager.fireImpressionApi(
            adData,
            dataItem,
            "Banner",
            "onAdFailedToLoad",
            adError.message,
            "",
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        adListener.onAdViewAdLoadFailed(
            TapMindAdapterError(
                204,
                adError.message
            )
        )
    }

    override fun onAdLoaded(ad: BannerAd) {
        val latency = SystemClock.elapsedRealtime() - startTime
        // Reading response info is wrapped so that an exception from the SDK yields a null id
        // instead of aborting the success path.
        val responseId: String? = runCatching { ad.responseInfo?.responseId }.getOrNull()
        val adSize: AdSize? = runCatching { ad.adSize }.getOrNull()

        // Resolve sizeId by matching adSize dimensions
        val sizeId: String = run {
            val dj = dataItem ?: return@run ""
            val sizes = dj.sizes ?: return@run ""
            sizes.firstOrNull { it.width == adSize?.width && it.height == adSize?.height }?.sizeId ?: ""
        }
        // The ad is registered on the view before the event callback is set and before any load
        // report or listener call.
        adView.registerBannerAd(ad, hostContext as Activity)
        // The event callback reuses the ids resolved above, so later impressions, clicks and paid
        // events carry the same responseId and sizeId as the load report.
        ad.setAdEventCallback(
            BannerEventCallback(
                manager = manager,
                adData = adData,
                item = dataItem,
                responseId = responseId,
                adUnitId = adUnitId,
                placementId = placementId,
                requestId = requestId,
                sizeId = sizeId,
                sourceTag = sourceTag,
                listener = adListener
            )
        )
        manager.fireImpressionApi(
            adData,
            dataItem,
            "Banner",
            "onAdLoaded",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            sizeId,
            sourceTag
        )
        // The bundle is sized for at most three entries: creative_id is added only for a valid
        // response id, and the width and height are added only when the ad size could be read.
        val mediationExtras =
            Bundle(3).apply {
                if (EvvilioSdkUtils.isValidString(responseId)) putString("creative_id", responseId)
                if (adSize != null) {
                    putInt("ad_width", adSize.width)
                    putInt("ad_height", adSize.height)
                }
            }
        adListener.onAdViewAdLoaded(manager.bannerAdView!!, mediationExtras)
    }
}
