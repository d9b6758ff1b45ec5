/*
 * Handles the outcome of one interstitial load request. On failure it reports the SDK error and
 * notifies the adapter listener. On success it stores the ad on the manager and attaches an
 * InterstitialEventCallback carrying the request ids. It then reports the load and notifies the
 * listener, adding a creative id when the response id is valid.
 */
package com.evvilio.admob

import android.os.Bundle
import android.os.SystemClock
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem
import com.evvilio.tapmindsads.EvvilioSdkUtils

/**
 * startTime is expected to be a SystemClock.elapsedRealtime() value taken when the request was
 * made.
 */
internal class InterstitialLoadCallback(
    private val startTime: Long,
    private val manager: AdMobManagerNextGen,
    private val adData: AdData,
    private val dataItem: DataItem?,
    private val adUnitId: String?,
    private val placementId: String?,
    private val requestId: String?,
    private val sourceTag: String?,
    private val adListener: TapMindInterstitialAdapterListener,
) : AdLoadCallback<InterstitialAd> {

    override fun onAdFailedToLoad(error: LoadAdError) {
        val latency = SystemClock.elapsedRealtime() - startTime
        // The response id and size id are unknown on failure, so both are sent as empty strings.
        manager.fireImpressionApi(
            adData,
            dataItem,
            "Interstitial",
            "onAdFailedToLoad",
            error.message,
            "",
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        adListener.onInterstitialAdLoadFailed(
            TapMindAdapterError(
                204,
                error.message
            )
        )
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        val latency = SystemClock.elapsedRealtime() - startTime
        // The ad is stored on the manager first, so it is held there even if a later step fails.
        manager.interstitialAd = ad
        val responseId: String? = runCatching { ad.responseInfo?.responseId }.getOrNull()
        // If setting the event callback throws, the exception is dropped and the load is still
        // reported as successful.
        runCatching {
            ad.setAdEventCallback(
                InterstitialEventCallback(
                    manager = manager,
                    adData = adData,
                    item = dataItem,
                    responseId = responseId,
                    adUnitId = adUnitId,
                    placementId = placementId,
                    requestId = requestId,
                    sourceTag = sourceTag,
                    listener = adListener
                )
            )
        }
        manager.fireImpressionApi(
            adData,
            dataItem,
            "Interstitial",
            "onAdLoaded",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        // For example, a non-empty response id "abc" goes out in a one-entry bundle under
        // creative_id. Otherwise the no-argument overload is used, with no extras at all.
        if (EvvilioSdkUtils.isValidString(responseId)) {
            val mediationExtras = Bundle(1).apply { putString("creative_id", responseId) }
            adListener.onInterstitialAdLoaded(mediationExtras)
        } else {
            adListener.onInterstitialAdLoaded()
        }
    }
}
