/*
 * Handles the result of one rewarded ad load. On failure it sends an "onAdFailedToLoad" report
 * with an empty response id and fails the listener with the SDK message. On success it keeps the
 * ad on the manager and attaches the event callback. It then reports "onAdLoaded" and notifies the
 * listener. The listener receives no ad object, so the loaded ad is reachable here only through
 * the manager's rewardedAd field.
 */
package com.evvilio.admob

import android.os.SystemClock
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.reward.TapMindRewardedAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

/**
 * Load callback for AdMob rewarded ads: reports load results to the impression API
 * and attaches the event callback to the loaded ad.
 */
class RewardedAdLoadCallback(
    private val adMobManager: AdMobManagerNextGen,
    private val adData: AdData,
    private val dataItem: DataItem,
    private val creativeId: String,
    private val adUnitId: String,
    private val requestId: String,
    private val networkName: String,
    private val listener: TapMindRewardedAdapterListener
) : AdLoadCallback<RewardedAd> {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        SystemClock.elapsedRealtime()
        adMobManager.fireImpressionApi(adData, dataItem, "Rewarded", "onAdFailedToLoad",
            loadAdError.message, "", creativeId, adUnitId, requestId, "", networkName)
        listener.onRewardedAdLoadFailed(TapMindAdapterError(204, loadAdError.message))
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        SystemClock.elapsedRealtime()
        // The ad is stored before the wrapped steps run, so it is kept even if they fail.
        adMobManager.rewardedAd = rewardedAd
        val responseId = runCatching { rewardedAd.responseInfo?.responseId }.getOrNull()
        // If this throws, the load still counts as successful, but show and click events are not
        // forwarded.
        runCatching {
            rewardedAd.setAdEventCallback(
                RewardedAdEventCallbackImpl(adMobManager, adData, dataItem, responseId, creativeId, adUnitId, requestId, networkName, listener)
            )
        }
        adMobManager.fireImpressionApi(adData, dataItem, "Rewarded", "onAdLoaded",
            "", responseId, creativeId, adUnitId, requestId, "", networkName)
        // This call is made directly on the thread that delivered the callback; unlike the native
        // path, nothing here posts it to the UI thread.
        listener.onRewardedAdLoaded()
    }
}
