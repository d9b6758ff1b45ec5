/*
 * Forwards the events of one loaded rewarded ad. Every handler first sends a "Rewarded" report
 * carrying the event name and the ids fixed at construction. Most handlers then call the matching
 * listener method. The paid event goes through a separate paid report instead. Showing full-screen
 * content is reported only. The response id may be null, because the load callback passes whatever
 * it could read.
 */
package com.evvilio.admob

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.reward.TapMindRewardedAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

/**
 * Event callback for a loaded rewarded ad: reports each event to the impression API
 * and forwards it to the listener.
 */
class RewardedAdEventCallbackImpl(
    private val adMobManager: AdMobManagerNextGen,
    private val adData: AdData,
    private val dataItem: DataItem,
    private val responseId: String?,
    private val creativeId: String,
    private val adUnitId: String,
    private val requestId: String,
    private val networkName: String,
    private val listener: TapMindRewardedAdapterListener
) : RewardedAdEventCallback {

    override fun onAdClicked() {
        adMobManager.fireImpressionApi(adData, dataItem, "Rewarded", "onAdClicked",
            "", responseId, creativeId, adUnitId, requestId, "", networkName)
        listener.onRewardedAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        adMobManager.fireImpressionApi(adData, dataItem, "Rewarded", "onAdDismissedFullScreenContent",
            "", responseId, creativeId, adUnitId, requestId, "", networkName)
        // The listener sees dismissal as the ad being hidden.
        listener.onRewardedAdHidden()
    }

    override fun onAdFailedToShowFullScreenContent(adError: FullScreenContentError) {
        adMobManager.fireImpressionApi(adData, dataItem, "Rewarded", "onAdFailedToShowFullScreenContent",
            adError.message, responseId, creativeId, adUnitId, requestId, "", networkName)
        // The error combines the display-failed category with the SDK's numeric code value and
        // message. The same message also goes into the report.
        listener.onRewardedAdDisplayFailed(
            TapMindAdapterError(TapMindAdapterError.AD_DISPLAY_FAILED,
                adError.code.value, adError.message)
        )
    }

    override fun onAdImpression() {
        adMobManager.fireImpressionApi(adData, dataItem, "Rewarded", "onAdImpression",
            "", responseId, creativeId, adUnitId, requestId, "", networkName)
        // The listener's "displayed" signal follows the impression event, not the
        // full-screen-shown event.
        listener.onRewardedAdDisplayed()
    }

    override fun onAdPaid(adValue: AdValue) {
        // The value is passed in micros, unchanged. For example, 1500 micros is 0.0015 of the
        // currency unit. The listener is not told.
        adMobManager.firePaidEvent(adData, dataItem, "Rewarded",
            responseId, creativeId, adUnitId, requestId, "", networkName,
            adValue.valueMicros)
    }

    override fun onAdShowedFullScreenContent() {
        // Only reported; no listener method is called for this event.
        adMobManager.fireImpressionApi(adData, dataItem, "Rewarded", "onAdShowedFullScreenContent",
            "", responseId, creativeId, adUnitId, requestId, "", networkName)
    }
}
