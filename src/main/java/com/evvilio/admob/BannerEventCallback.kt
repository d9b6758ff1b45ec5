/*
 * Forwards a loaded banner's lifecycle events from the Google Mobile Ads SDK to two places: each
 * event is reported through manager.fireImpressionApi, or manager.firePaidEvent for revenue, and
 * some events are also passed on to the adapter listener. All request details are captured in the
 * constructor, so every report from one banner carries the same response, unit, placement, request
 * and size identifiers. The full-screen callbacks are reported under the names "onAdOpened" and
 * "onAdClosed" rather than the SDK callback names.
 */
package com.evvilio.admob

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.evvilio.ads.banner.TapMindAdViewAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem

/**
 * One instance serves a single loaded banner; sizeId is already resolved by the load callback, and
 * an empty string means no configured size matched.
 */
internal class BannerEventCallback(
    private val manager: AdMobManagerNextGen,
    private val adData: AdData,
    private val item: DataItem?,
    private val responseId: String?,
    private val adUnitId: String?,
    private val placementId: String?,
    private val requestId: String?,
    private val sizeId: String,
    private val sourceTag: String?,
    private val listener: TapMindAdViewAdapterListener,
) : BannerAdEventCallback {

    /**
     * Only reported; the adapter listener gets no call when the banner opens full-screen content.
     */
    override fun onAdShowedFullScreenContent() {
        manager.fireImpressionApi(
            adData,
            item,
            "Banner",
            "onAdOpened",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            sizeId,
            sourceTag
        )
    }

    override fun onAdDismissedFullScreenContent() {
        manager.fireImpressionApi(
            adData,
            item,
            "Banner",
            "onAdClosed",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            sizeId,
            sourceTag
        )
        // The hidden notification is sent only after the close event has been reported.
        listener.onAdViewAdHidden()
    }

    override fun onAdImpression() {
        manager.fireImpressionApi(
            adData,
            item,
            "Banner",
            "onAdImpression",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            sizeId,
            sourceTag
        )
        // The displayed notification follows the impression report, so both always fire together
        // for each SDK impression.
        listener.onAdViewAdDisplayed()
    }

    /**
     * The revenue value is passed on as micros, unconverted; for example 1500 micros is passed as
     * 1500, not 0.0015.
     */
    override fun onAdPaid(adValue: AdValue) {
        manager.firePaidEvent(
            adData,
            item,
            "Banner",
            responseId,
            adUnitId,
            placementId,
            requestId,
            sizeId,
            sourceTag,
            adValue.valueMicros
        )
    }

    override fun onAdClicked() {
        manager.fireImpressionApi(
            adData,
            item,
            "Banner",
            "onAdClicked",
            "",
            responseId,
            adUnitId,
            placementId,
            requestId,
            sizeId,
            sourceTag
        )
        // The report comes before the click notification, so the report is made even if the
        // listener throws.
        listener.onAdViewAdClicked()
    }
}
