/*
 * Forwards a native ad's events to reporting and, for impressions and clicks, to the adapter
 * listener. Each event is reported through manager.fireImpressionApi, and revenue goes to
 * manager.firePaidEvent. Several events use names that differ from the SDK callbacks:
 * "onAdOpened", "onAdClosed" and "nativeAdDidRecordClick". The size id is always empty for native
 * ads.
 */
package com.evvilio.admob

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

/**
 * One instance serves one loaded native ad; all reports from it share the same response, unit,
 * placement and request ids.
 */
internal class NativeEventCallback(
    private val manager: AdMobManagerNextGen,
    private val adData: AdData,
    private val item: DataItem?,
    private val responseId: String?,
    private val adUnitId: String?,
    private val placementId: String?,
    private val requestId: String?,
    private val sourceTag: String?,
    private val listener: TapMindNativeAdAdapterListener,
) : NativeAdEventCallback {

    /**
     * Opening and closing full-screen content are only reported; the listener is not notified.
     */
    override fun onAdShowedFullScreenContent() {
        manager.fireImpressionApi(
            adData,
            item,
            "Native",
            "onAdOpened",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
    }

    override fun onAdDismissedFullScreenContent() {
        manager.fireImpressionApi(
            adData,
            item,
            "Native",
            "onAdClosed",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
    }

    override fun onAdImpression() {
        manager.fireImpressionApi(
            adData,
            item,
            "Native",
            "onAdImpression",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        // The displayed notification passes null, so the listener receives no ad object with it.
        listener.onNativeAdDisplayed(null)
    }

    override fun onAdPaid(adValue: AdValue) {
        // Revenue is passed through as raw micros from the SDK value.
        manager.firePaidEvent(
            adData,
            item,
            "Native",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag,
            adValue.valueMicros
        )
    }

    /**
     * Clicks are reported under "nativeAdDidRecordClick" rather than the SDK callback name.
     */
    override fun onAdClicked() {
        manager.fireImpressionApi(
            adData,
            item,
            "Native",
            "nativeAdDidRecordClick",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
        listener.onNativeAdClicked()
    }

    /**
     * Swipe-gesture clicks are reported under their own name and do not reach the listener, unlike
     * ordinary clicks.
     */
    override fun onAdSwipeGestureClicked() {
        manager.fireImpressionApi(
            adData,
            item,
            "Native",
            "onAdSwipeGestureClicked",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            "",
            sourceTag
        )
    }
}
