/*
 * Forwards a shown interstitial's events to reporting and to the adapter listener. Each event is
 * reported through manager.fireImpressionApi under the SDK callback name, and paid events go to
 * manager.firePaidEvent. Display failure, impression, dismissal and click are also passed on to
 * the listener. The size id is always sent as an empty string.
 */
package com.evvilio.admob

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

/**
 * One instance is bound to one loaded interstitial; the ids come from the load callback that
 * created it.
 */
internal class InterstitialEventCallback(
    private val manager: AdMobManagerNextGen,
    private val adData: AdData,
    private val item: DataItem?,
    private val responseId: String?,
    private val adUnitId: String?,
    private val placementId: String?,
    private val requestId: String?,
    private val sourceTag: String?,
    private val listener: TapMindInterstitialAdapterListener,
) : InterstitialAdEventCallback {

    /**
     * Only reported; the displayed notification to the listener waits for onAdImpression instead.
     */
    override fun onAdShowedFullScreenContent() {
        manager.fireImpressionApi(
            adData,
            item,
            "Interstitial",
            "onAdShowedFullScreenContent",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
    }

    override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
        manager.fireImpressionApi(
            adData,
            item,
            "Interstitial",
            "onAdFailedToShowFullScreenContent",
            error.message,
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        // The error keeps both the adapter's display-failed code and the SDK's own error code
        // value alongside the message.
        listener.onInterstitialAdDisplayFailed(
            TapMindAdapterError(
                TapMindAdapterError.AD_DISPLAY_FAILED,
                error.code.value,
                error.message
            )
        )
    }

    override fun onAdImpression() {
        manager.fireImpressionApi(
            adData,
            item,
            "Interstitial",
            "onAdImpression",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        // The listener learns the ad is displayed only on the impression callback, after the
        // impression report.
        listener.onInterstitialAdDisplayed()
    }

    override fun onAdDismissedFullScreenContent() {
        manager.fireImpressionApi(
            adData,
            item,
            "Interstitial",
            "onAdDismissedFullScreenContent",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        // The hidden notification is sent after the dismissal report.
        listener.onInterstitialAdHidden()
    }

    override fun onAdPaid(adValue: AdValue) {
        // The revenue value is passed as raw micros, with an empty string in the size position.
        manager.firePaidEvent(
            adData,
            item,
            "Interstitial",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag,
            adValue.valueMicros
        )
    }

    override fun onAdClicked() {
        manager.fireImpressionApi(
            adData,
            item,
            "Interstitial",
            "onAdClicked",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        // The report is made before the click notification, matching the order used by every other
        // event here.
        listener.onInterstitialAdClicked()
    }
}
