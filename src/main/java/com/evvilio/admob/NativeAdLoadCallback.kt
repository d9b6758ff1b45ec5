/*
 * Handles the result of one native ad load. On failure it sends an "onAdFailedToLoad" report with
 * the SDK message and an empty response id, then fails the listener. On success it keeps the ad on
 * the manager, reads the response id, attaches an event callback built from the same ids, reports
 * "onAdLoaded", and posts delivery to the UI thread. There the companion helper maps the ad and
 * hands it to the listener. Reading the id and attaching the callback are both wrapped in
 * runCatching, so an exception in either still lets the report and the delivery go ahead.
 */
package com.evvilio.admob

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.native_.TapMindNativeAd
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem
import com.evvilio.tapmindsads.EvvilioSdkUtils

/**
 * Load callback for AdMob native ads: reports load results to the impression API
 * and delivers the mapped ad to the listener on the UI thread.
 */
class NativeAdLoadCallback(
    private val adMobManager: AdMobManagerNextGen,
    private val adData: AdData,
    private val dataItem: DataItem,
    private val creativeId: String,
    private val adUnitId: String,
    private val requestId: String,
    private val networkName: String,
    private val listener: TapMindNativeAdAdapterListener,
    private val context: Context
) : NativeAdLoaderCallback {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        SystemClock.elapsedRealtime()
        adMobManager.fireImpressionApi(adData, dataItem, "Native", "onAdFailedToLoad",
            loadAdError.message, "", creativeId, adUnitId, requestId, "", networkName)
        // This path never assigns the manager's nativeAd, so that field keeps whatever it held
        // before.
        listener.onNativeAdLoadFailed(TapMindAdapterError(204, loadAdError.message))
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        SystemClock.elapsedRealtime()
        adMobManager.nativeAd = nativeAd
        // A null responseInfo or a thrown exception both give a null responseId. That null then
        // flows into the event callback, the load report and the delivery bundle.
        val responseId = runCatching { nativeAd.responseInfo?.responseId }.getOrNull()
        // If attaching the callback throws, the ad is still reported and delivered, but its later
        // events are not forwarded.
        runCatching {
            nativeAd.setAdEventCallback(
                NativeAdEventCallbackImpl(adMobManager, adData, dataItem, responseId, creativeId, adUnitId, requestId, networkName, listener)
            )
        }
        adMobManager.fireImpressionApi(adData, dataItem, "Native", "onAdLoaded",
            "", responseId, creativeId, adUnitId, requestId, "", networkName)
        // Mapping and the listener call both happen on the UI thread, after the load report has
        // been sent.
        EvvilioSdkUtils.runOnUiThread { deliverNativeAd(adMobManager, nativeAd, context, listener, responseId) }
    }

    companion object {
        fun deliverNativeAd(
            adMobManager: AdMobManagerNextGen,
            nativeAd: NativeAd,
            context: Context,
            listener: TapMindNativeAdAdapterListener,
            responseId: String?
        ) {
            runCatching {
                val tapMindNativeAd = adMobManager.mapNativeAd(nativeAd, context)
                val extra = Bundle()
                // The "creative_id" key carries the response id, not the creativeId constructor
                // value. When responseId is null or rejected, the bundle stays empty and the
                // listener still receives the ad.
                if (EvvilioSdkUtils.isValidString(responseId)) {
                    extra.putString("creative_id", responseId)
                }
                listener.onNativeAdLoaded(tapMindNativeAd, extra)
            }.onFailure {
                listener.onNativeAdLoadFailed(TapMindAdapterError.UNSPECIFIED)
            }
        }
    }
}
