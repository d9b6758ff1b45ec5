/*
 * Wraps the Google Mobile Ads next-gen SDK so the TapMind mediation layer can initialize it once
 * and load and show banner, interstitial, rewarded and native ads for ad unit ids carried in
 * DataItem. Each load checks its input, builds a request with the shared helpers (request agent,
 * consent flags, extras and GAM placement targeting), then passes SDK callbacks on to the matching
 * TapMind listener. Loaded full-screen ads, the banner view and the native ad are kept in instance
 * fields, so a show call works only after its load succeeded, and onDestroy releases them.
 * Impression and paid events go to ApiUtils with a latency measured from the start of the load.
 * Native ads become a TapMindNativeAd whose prepareForInteraction later registers the SDK ad into
 * a NativeAdView.
 */
package com.evvilio.admob

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.BaseAdRequestBuilder
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.adapter.listener.TapMindAdapterParameters
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters
import com.evvilio.adapter.listener.EvviLioAdapter
import com.evvilio.adapter.listener.EvviLioAdapterInitializationParameters
import com.evvilio.ads.banner.TapMindAdViewAdapterListener
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener
import com.evvilio.ads.native_.TapMindNativeAd
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.ads.native_.TapMindNativeAdView
import com.evvilio.ads.reward.TapMindReward
import com.evvilio.ads.reward.TapMindRewardedAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.ApiUtils
import com.evvilio.network.DataItem
import com.evvilio.tapmindsads.BundleUtils
import com.evvilio.tapmindsads.TapMindAdFormat
import com.evvilio.tapmindsads.EvvilioSdkUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor means instances come from getInstance, so every caller shares the init
 * flags and the stored ads below.
 */
class AdMobManagerNextGen private constructor() {
    /**
     * Set to true only inside the SDK's init completion callback. initialize reads it without a
     * lock as a fast path, then again under the lock.
     */
    internal val initialized = AtomicBoolean(false)
    private val apiUtils: ApiUtils = ApiUtils()
    private var interstitialAd: InterstitialAd? = null
    /**
     * Holds the single loaded rewarded ad for showRewardedAd. A later load overwrites it, and
     * dismissal, display failure or onDestroy clear it.
     */
    internal var rewardedAd: RewardedAd? = null
    /**
     * Type and amount of the most recent reward, written by handleReward and read lazily by the
     * objects that buildReward returns.
     */
    internal var rewardType: String? = null
    internal var rewardAmount = 0
    /**
     * Only the latest banner view and native ad are kept, and these two references are what
     * onDestroy destroys.
     */
    private var bannerAdView: AdView? = null
    private var nativeAd: NativeAd? = null

    /**
     * Set under the lock in initialize and cleared outside it, either on a missing app id or in
     * the SDK completion callback. While it is true, concurrent callers get INITIALIZING.
     */
    @Volatile
    internal var initializing = false

    fun isInitialized(): Boolean = initialized.get()

    /**
     * Resolves the app id from the server parameters, then starts SDK initialization on a
     * coroutine and reports through the listener. The listener is called exactly once per call: on
     * the fast path, on the in-progress path, on failure, or later from the SDK callback.
     */
    fun initialize(
        parameters: EvviLioAdapterInitializationParameters?,
        activity: Activity,
        onCompletionListener: EvviLioAdapter.OnCompletionListener,
    ) {
        // Lock-free fast path for the common case where the SDK is already up.
        if (initialized.get()) {
            onCompletionListener.onCompletion(
                EvviLioAdapter.InitializationStatus.INITIALIZED_SUCCESS,
                "AdMob SDK already initialized",
            )
            return
        }

        // Double check under the lock, so two threads racing past the fast path cannot both start
        // initialization. A second caller during an init in progress gets INITIALIZING and is not
        // notified again when that init finishes.
        synchronized(this) {
            if (initialized.get()) {
                onCompletionListener.onCompletion(
                    EvviLioAdapter.InitializationStatus.INITIALIZED_SUCCESS,
                    "AdMob SDK already initialized",
                )
                return
            }
            if (initializing) {
                onCompletionListener.onCompletion(
                    EvviLioAdapter.InitializationStatus.INITIALIZING,
                    "AdMob SDK initialization in progress",
                )
                return
            }
            initializing = true
        }

        // The lookup order is app_id, then admob_app_id, then application_id, and the first
        // non-null value wins. For example, a bundle holding only application_id uses that value,
        // and a null parameters object yields null and fails the check below.
        val serverParameters = parameters?.serverParameters
        val appId =
            serverParameters?.getString("app_id")
                ?: serverParameters?.getString("admob_app_id")
                ?: serverParameters?.getString("application_id")
        if (!EvvilioSdkUtils.isValidString(appId)) {
            // Clearing the flag before returning lets a later call with a valid id try again
            // instead of being stuck at INITIALIZING.
            initializing = false
            onCompletionListener.onCompletion(
                EvviLioAdapter.InitializationStatus.INITIALIZED_FAILURE,
                "Missing AdMob app ID. Pass app_id in initialization server parameters.",
            )
            return
        }

        val config = InitializationConfig.Builder(appId!!).build()
        // The completion lambda sets initialized before notifying the listener, so code reacting
        // to INITIALIZED_SUCCESS already sees isInitialized() return true.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(activity, config) {
                initialized.set(true)
                initializing = false
                onCompletionListener.onCompletion(
                    EvviLioAdapter.InitializationStatus.INITIALIZED_SUCCESS,
                    "AdMob SDK initialized",
                )
            }
        }
    }

    /**
     * The steps are ad-data check, mute setting, ad-unit check, size resolution, request building
     * and the load. The listener receives the AdView created here once the SDK reports a loaded
     * BannerAd, or a code-204 error on any failure after validation.
     */
    fun loadAdViewAd(
        adData: AdData,
        dataItem: DataItem?,
        parameters: TapMindAdapterResponseParameters,
        adFormat: TapMindAdFormat,
        context: Context,
        listener: TapMindAdViewAdapterListener,
        adapterName: String,
        sdkVersion: String,
        country: String,
        adPartner: String,
        width: Int,
        height: Int,
    ) {
        // Invalid ad data is rejected before any global SDK state such as the mute flag is
        // touched.
        if (!isValidAdData(adData)) {
            listener.onAdViewAdLoadFailed(TapMindAdapterError.INVALID_CONFIGURATION)
            return
        }

        // The mute flag is process-wide SDK state, so it also affects ads of other formats loaded
        // afterwards.
        applyMuteSetting(parameters.serverParameters)

        val adUnitId = dataItem?.adUnitId.orEmpty()
        if (adUnitId.isEmpty()) {
            listener.onAdViewAdLoadFailed(TapMindAdapterError(204, "Missing ad unit id"))
            return
        }

        // An explicit size needs both dimensions positive. For example, 320x0 falls back to
        // AdSize.BANNER.
        val requestedSize =
            if (width > 0 && height > 0) {
                AdSize(width, height)
            } else {
                AdSize.BANNER
            }

        // Server-provided sizes are kept only when both dimensions are non-null and positive, so
        // an entry of 300x0 is dropped.
        val dataSizeList =
            buildList {
                dataItem?.sizes?.forEach { size ->
                    val sizeWidth = size.width
                    val sizeHeight = size.height
                    if (sizeWidth != null && sizeHeight != null && sizeWidth > 0 && sizeHeight > 0) {
                        add(AdSize(sizeWidth, sizeHeight))
                    }
                }
            }.toMutableList()

        // The requested size is put at the front when the server list lacks it. For example, with
        // server sizes [300x250, 320x50] and a request of 728x90, the list becomes [728x90,
        // 300x250, 320x50]. With a request of 320x50 the list is unchanged and its first entry
        // stays 300x250.
        val containsRequestedSize =
            dataSizeList.any { it.width == requestedSize.width && it.height == requestedSize.height }
        if (!containsRequestedSize && requestedSize.width > 0 && requestedSize.height > 0) {
            dataSizeList.add(0, requestedSize)
        }

        // AdSize.BANNER is the fallback only when no usable size remains.
        val candidateSizes =
            if (dataSizeList.isNotEmpty()) {
                dataSizeList.toTypedArray()
            } else {
                arrayOf(AdSize.BANNER)
            }

        // The partner is compared case-insensitively, and a null partner or dataItem compares as
        // false.
        val isGam = dataItem?.partner.equals("GAM", true)
        // GAM requests use the first candidate and other partners use the requested size. In the
        // 320x50 example above, GAM asks for 300x250 while other partners ask for 320x50.
        val requestSize = if (isGam) candidateSizes.first() else requestedSize
        val requestBuilder = BannerAdRequest.Builder(adUnitId, requestSize)

        applyRequestParams(requestBuilder, parameters)

        // The placement targeting is wrapped in runCatching so a builder exception skips only the
        // targeting and the load still goes ahead.
        if (isGam) {
            runCatching {
                requestBuilder.putCustomTargeting(
                    "placement",
                    adData.placementId.toString(),
                )
            }
        }

        val adRequest = requestBuilder.build()
        // Every latency string sent by the callbacks below is measured from this instant, so an
        // impression latency includes load time and the time until the ad was shown.
        val startTime = SystemClock.elapsedRealtime()
        // A new AdView is created on each call, and it replaces the stored reference.
        val adView = AdView(context)
        bannerAdView = adView
        adView.loadAd(
            adRequest,
            object : AdLoadCallback<BannerAd> {
                override fun onAdLoaded(ad: BannerAd) {
                    // The event callback is attached before the listener gets the view, so events
                    // raised once the host displays it are routed.
                    ad.adEventCallback =
                        object : BannerAdEventCallback {
                            // The impression is reported to the backend first and then surfaced as
                            // displayed. The message is empty and the response id comes from the
                            // loaded ad.
                            override fun onAdImpression() {
                                fireImpressionApi(
                                    adData,
                                    dataItem,
                                    "banner",
                                    "impression",
                                    "",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                )
                                listener.onAdViewAdDisplayed()
                            }

                            override fun onAdClicked() {
                                listener.onAdViewAdClicked()
                            }

                            // Paid events carry the SDK's value in micros unchanged. The latency
                            // is taken at the moment revenue is reported.
                            override fun onAdPaid(value: AdValue) {
                                firePaidEvent(
                                    adData,
                                    dataItem,
                                    "banner",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                    value.valueMicros,
                                )
                            }
                        }
                    listener.onAdViewAdLoaded(adView)
                }

                // Every SDK load error is mapped to code 204 and keeps the SDK message.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onAdViewAdLoadFailed(TapMindAdapterError(204, adError.message))
                }
            },
        )
    }

    /**
     * Mirrors the banner flow, but request building and GAM placement targeting go through
     * buildAdRequest. The loaded ad is stored for showInterstitialAd instead of being handed to
     * the listener.
     */
    fun loadInterstitialAd(
        adData: AdData,
        parameters: TapMindAdapterResponseParameters?,
        dataItem: DataItem?,
        context: Context,
        listener: TapMindInterstitialAdapterListener,
        adapterName: String,
        sdkVersion: String,
        country: String,
        adPartner: String,
    ) {
        if (!isValidAdData(adData)) {
            listener.onInterstitialAdLoadFailed(TapMindAdapterError.INVALID_CONFIGURATION)
            return
        }

        // parameters may be null here, and then the mute setting is left unchanged.
        applyMuteSetting(parameters?.serverParameters)

        val adUnitId = dataItem?.adUnitId.orEmpty()
        if (adUnitId.isEmpty()) {
            listener.onInterstitialAdLoadFailed(TapMindAdapterError(204, "Missing ad unit id"))
            return
        }

        val isGam = dataItem?.partner.equals("GAM", true)
        val request = buildAdRequest(adUnitId, isGam, adData.placementId.toString(), parameters)
        val startTime = SystemClock.elapsedRealtime()
        InterstitialAd.load(
            request,
            object : AdLoadCallback<InterstitialAd> {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Storing the ad is what makes the later showInterstitialAd succeed, and a
                    // second load replaces the first ad.
                    interstitialAd = ad
                    ad.adEventCallback =
                        object : InterstitialAdEventCallback {
                            override fun onAdShowedFullScreenContent() {
                                listener.onInterstitialAdDisplayed()
                            }

                            override fun onAdImpression() {
                                fireImpressionApi(
                                    adData,
                                    dataItem,
                                    "interstitial",
                                    "impression",
                                    "",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                )
                            }

                            override fun onAdClicked() {
                                listener.onInterstitialAdClicked()
                            }

                            // Clearing the ad on dismissal makes a second show report not-ready
                            // until a new load succeeds.
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                listener.onInterstitialAdHidden()
                            }

                            // A failed show also clears the ad, so the caller must load again
                            // before another show attempt.
                            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                                interstitialAd = null
                                listener.onInterstitialAdDisplayFailed(
                                    TapMindAdapterError(
                                        TapMindAdapterError.AD_DISPLAY_FAILED,
                                        TapMindAdapterError.AD_DISPLAY_FAILED.errorCode,
                                        fullScreenContentError.message,
                                    ),
                                )
                            }

                            override fun onAdPaid(value: AdValue) {
                                firePaidEvent(
                                    adData,
                                    dataItem,
                                    "interstitial",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                    value.valueMicros,
                                )
                            }
                        }
                    listener.onInterstitialAdLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onInterstitialAdLoadFailed(TapMindAdapterError(204, adError.message))
                }
            },
        )
    }

    /**
     * Unlike the other loads, context may be null and is checked after the ad-data check. The SDK
     * NativeAd is mapped into a TapMindNativeAd before it reaches the listener.
     */
    fun loadNativeAd(
        adData: AdData,
        parameters: TapMindAdapterResponseParameters,
        adapter: DataItem,
        context: Context?,
        listener: TapMindNativeAdAdapterListener,
        adapterName: String,
        sdkVersion: String,
        country: String,
        adPartner: String,
    ) {
        if (!isValidAdData(adData)) {
            listener.onNativeAdLoadFailed(TapMindAdapterError.INVALID_CONFIGURATION)
            return
        }

        if (context == null) {
            listener.onNativeAdLoadFailed(TapMindAdapterError(204, "Missing context"))
            return
        }

        applyMuteSetting(parameters.serverParameters)

        val adUnitId = adapter.adUnitId.orEmpty()
        if (adUnitId.isEmpty()) {
            listener.onNativeAdLoadFailed(TapMindAdapterError(204, "Missing ad unit id"))
            return
        }

        val startTime = SystemClock.elapsedRealtime()
        val isGam = adapter.partner.equals("GAM", ignoreCase = true)
        // The request asks only for the NATIVE ad type.
        val requestBuilder =
            NativeAdRequest.Builder(
                adUnitId,
                listOf(NativeAd.NativeAdType.NATIVE),
            )
        applyRequestParams(requestBuilder, parameters)

        if (isGam) {
            runCatching {
                requestBuilder.putCustomTargeting("placement", adData.placementId.toString())
            }
        }

        val adRequest = requestBuilder.build()
        NativeAdLoader.load(
            adRequest,
            object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    // The native ad is kept so that onDestroy can destroy it.
                    nativeAd = ad
                    ad.adEventCallback =
                        object : NativeAdEventCallback {
                            // Native impressions are only reported to the backend, and no listener
                            // method is called for them.
                            override fun onAdImpression() {
                                fireImpressionApi(
                                    adData,
                                    adapter,
                                    "native",
                                    "impression",
                                    "",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                )
                            }

                            override fun onAdClicked() {
                                listener.onNativeAdClicked()
                            }

                            override fun onAdPaid(value: AdValue) {
                                firePaidEvent(
                                    adData,
                                    adapter,
                                    "native",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                    value.valueMicros,
                                )
                            }
                        }
                    // The mapped ad keeps a reference to the SDK ad, which prepareForInteraction
                    // needs later for registration. The second argument is null.
                    listener.onNativeAdLoaded(mapNativeAd(ad, context), null)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onNativeAdLoadFailed(TapMindAdapterError(204, adError.message))
                }
            },
        )
    }

    /**
     * Same structure as loadInterstitialAd. The stored ad feeds showRewardedAd, and rewards are
     * delivered through the callback passed at show time rather than through this callback.
     */
    fun loadRewardedAd(
        adData: AdData,
        parameters: TapMindAdapterResponseParameters?,
        adapter: DataItem,
        context: Context,
        listener: TapMindRewardedAdapterListener,
        adapterName: String,
        sdkVersion: String,
        country: String,
        adPartner: String,
    ) {
        if (!isValidAdData(adData)) {
            listener.onRewardedAdLoadFailed(TapMindAdapterError.INVALID_CONFIGURATION)
            return
        }

        applyMuteSetting(parameters?.serverParameters)

        val adUnitId = adapter.adUnitId.orEmpty()
        if (adUnitId.isEmpty()) {
            listener.onRewardedAdLoadFailed(TapMindAdapterError(204, "Missing ad unit id"))
            return
        }

        val startTime = SystemClock.elapsedRealtime()
        val isGam = adapter.partner.equals("GAM", ignoreCase = true)
        val request = buildAdRequest(adUnitId, isGam, adData.placementId.toString(), parameters)
        RewardedAd.load(
            request,
            object : AdLoadCallback<RewardedAd> {
                override fun onAdLoaded(ad: RewardedAd) {
                    // Overwrites any earlier rewarded ad that was not shown.
                    rewardedAd = ad
                    ad.adEventCallback =
                        object : RewardedAdEventCallback {
                            override fun onAdShowedFullScreenContent() {
                                listener.onRewardedAdDisplayed()
                            }

                            override fun onAdImpression() {
                                fireImpressionApi(
                                    adData,
                                    adapter,
                                    "rewarded",
                                    "impression",
                                    "",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                )
                            }

                            override fun onAdClicked() {
                                listener.onRewardedAdClicked()
                            }

                            // Cleared on dismissal so the same ad cannot be shown twice.
                            override fun onAdDismissedFullScreenContent() {
                                rewardedAd = null
                                listener.onRewardedAdHidden()
                            }

                            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                                rewardedAd = null
                                listener.onRewardedAdDisplayFailed(
                                    TapMindAdapterError(
                                        TapMindAdapterError.AD_DISPLAY_FAILED,
                                        TapMindAdapterError.AD_DISPLAY_FAILED.code,
                                        fullScreenContentError.message,
                                    ),
                                )
                            }

                            override fun onAdPaid(value: AdValue) {
                                firePaidEvent(
                                    adData,
                                    adapter,
                                    "rewarded",
                                    ad.getResponseInfo().responseId,
                                    adPartner,
                                    (SystemClock.elapsedRealtime() - startTime).toString(),
                                    adapterName,
                                    sdkVersion,
                                    country,
                                    value.valueMicros,
                                )
                            }
                        }
                    listener.onRewardedAdLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onRewardedAdLoadFailed(TapMindAdapterError(204, adError.message))
                }
            },
        )
    }

    /**
     * Shows the stored ad. Displayed, hidden and failure events then arrive through the listener
     * given at load time, not through this listener. With nothing stored, it reports
     * AD_DISPLAY_FAILED carrying the AD_NOT_READY code and message.
     */
    fun showInterstitialAd(
        parameters: TapMindAdapterResponseParameters?,
        activity: Activity,
        listener: TapMindInterstitialAdapterListener,
    ) {
        val ad = interstitialAd
        if (ad != null) {
            ad.show(activity)
            return
        }

        listener.onInterstitialAdDisplayFailed(
            TapMindAdapterError(
                TapMindAdapterError.AD_DISPLAY_FAILED,
                TapMindAdapterError.AD_NOT_READY.errorCode,
                TapMindAdapterError.AD_NOT_READY.errorMessage,
            ),
        )
    }

    /**
     * Shows the stored rewarded ad and routes the earned reward to this call's listener through
     * handleReward. With nothing stored, it reports a not-ready display failure.
     */
    fun showRewardedAd(
        parameters: TapMindAdapterResponseParameters?,
        activity: Activity,
        listener: TapMindRewardedAdapterListener,
    ) {
        val ad = rewardedAd
        if (ad != null) {
            ad.show(activity) { handleReward(listener, it) }
            return
        }

        listener.onRewardedAdDisplayFailed(
            TapMindAdapterError(
                TapMindAdapterError.AD_DISPLAY_FAILED,
                TapMindAdapterError.AD_NOT_READY.code,
                TapMindAdapterError.AD_NOT_READY.message,
            ),
        )
    }

    /**
     * Each destroy call runs in its own runCatching, so an exception from the banner view does not
     * skip the native ad. All four references are cleared afterwards. Interstitial and rewarded
     * ads are only dropped, not destroyed.
     */
    fun onDestroy() {
        runCatching {
            bannerAdView?.destroy()
        }
        runCatching {
            nativeAd?.destroy()
        }
        bannerAdView = null
        interstitialAd = null
        rewardedAd = null
        nativeAd = null
    }

    /**
     * An explicit positive size wins. Otherwise the width comes from the adaptive_banner_width
     * extra, or else from the screen width in dp, and the adaptive type picks inline or large
     * anchored sizing. For example, width 0 with adaptive_banner_width=360 and
     * adaptive_banner_type "INLINE" and no max height gives the current-orientation inline size at
     * 360 dp.
     */
    fun bannerAdSize(
        context: Context,
        width: Int,
        height: Int,
        parameters: TapMindAdapterParameters,
    ): AdSize {
        if (width > 0 && height > 0) {
            return AdSize(width, height)
        }

        val maxWidthDp =
            when (val widthValue = parameters.localExtraParameters["adaptive_banner_width"]) {
                is Int -> widthValue
                else -> {
                    // This fallback is used only when the extra is missing or not an Int. It reads
                    // the default display's pixel width and converts it to dp.
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    EvvilioSdkUtils.pxToDp(context, displayMetrics.widthPixels)
                }
            }

        val adaptiveType = parameters.localExtraParameters["adaptive_banner_type"]
        // The type must be a String and is matched to the inline constant case-insensitively. Any
        // other value gives the large anchored adaptive size.
        if (adaptiveType is String && inlineBannerType.equals(adaptiveType, ignoreCase = true)) {
            // A missing or non-Int max height counts as 0, which picks the orientation-based
            // inline size below.
            val maxHeight = (parameters.localExtraParameters["inline_adaptive_banner_max_height"] as? Int) ?: 0
            return if (maxHeight > 0) {
                AdSize.getInlineAdaptiveBannerAdSize(maxWidthDp, maxHeight)
            } else {
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, maxWidthDp)
            }
        }

        return AdSize.getLargeAnchoredAdaptiveBannerAdSize(context, maxWidthDp)
    }

    /**
     * Builds a format-neutral request used by interstitial and rewarded loads. The placement
     * targeting is added only for GAM with a non-empty placement id, and a builder failure skips
     * just that targeting.
     */
    fun buildAdRequest(
        adUnitId: String,
        isGam: Boolean,
        placementId: String,
        parameters: TapMindAdapterParameters?,
    ): AdRequest {
        val requestBuilder = AdRequest.Builder(adUnitId)
        applyRequestParams(requestBuilder, parameters)

        if (isGam && placementId.isNotEmpty()) {
            runCatching {
                requestBuilder.putCustomTargeting("placement", placementId)
            }
        }

        return requestBuilder.build()
    }

    /**
     * The amount and type are stored before notifying, so the reward object passed to the listener
     * reads the new values.
     */
    private fun handleReward(
        listener: TapMindRewardedAdapterListener,
        rewardItem: RewardItem,
    ) {
        rewardType = rewardItem.type
        rewardAmount = rewardItem.amount
        listener.onUserRewarded(buildReward())
    }

    // Reads the last earned reward when the listener asks for it
    private fun buildReward(): TapMindReward =
        object : TapMindReward {
            // The values are read when called, not captured at creation. For example, after
            // rewards of 10 and then 5, an object built for the first one returns 5.
            override fun getAmount(): Int = rewardAmount

            override fun getLabel(): String = rewardType.orEmpty()
        }

    /**
     * Sends an event through ApiUtils with status SUCCESS and revenue 0. Nullable ids are turned
     * into strings with toString, so a null dataItem sends the text "null" for adapter id and
     * partner. Exceptions are swallowed so a failed report never disturbs the ad callbacks.
     */
    internal fun fireImpressionApi(
        adData: AdData,
        dataItem: DataItem?,
        adType: String,
        eventType: String,
        message: String,
        responseId: String?,
        adPartner: String,
        latency: String,
        adapterName: String,
        sdkVersion: String,
        country: String,
    ) {
        runCatching {
            apiUtils.callImpressionRequestAPI(
                adData.appId.toString(),
                dataItem?.adapterId.toString(),
                adData.placementId.toString(),
                adType,
                eventType,
                message,
                dataItem?.partner.toString(),
                "SUCCESS",
                adData.requestId.toString(),
                adData.versionId.toString(),
                responseId ?: "",
                adPartner,
                latency,
                0L,
                adapterName,
                sdkVersion,
                country,
            )
        }
    }

    /**
     * Uses the same API as impressions, with event type revenue, an empty message and the paid
     * value in micros in place of 0.
     */
    internal fun firePaidEvent(
        adData: AdData,
        dataItem: DataItem?,
        adType: String,
        responseId: String?,
        adPartner: String,
        latency: String,
        adapterName: String,
        sdkVersion: String,
        country: String,
        valueMicros: Long,
    ) {
        runCatching {
            apiUtils.callImpressionRequestAPI(
                adData.appId.toString(),
                dataItem?.adapterId.toString(),
                adData.placementId.toString(),
                adType,
                "revenue",
                "",
                dataItem?.partner.toString(),
                "SUCCESS",
                adData.requestId.toString(),
                adData.versionId.toString(),
                responseId ?: "",
                adPartner,
                latency,
                valueMicros,
                adapterName,
                sdkVersion,
                country,
            )
        }
    }

    /**
     * Converts the SDK ad into the TapMind model. Each SDK getter is wrapped in its own try, so an
     * asset that throws is left out instead of failing the whole conversion.
     */
    private fun mapNativeAd(
        ad: NativeAd,
        context: Context,
    ): TapMindNativeAd {
        val mediaContent =
            try {
                ad.mediaContent
            } catch (e: Throwable) {
                null
            }
        // With no media content, video is reported as false and the aspect ratio as 0, and a ratio
        // of 0 is never passed to the builder below.
        val hasVideoContent = mediaContent?.hasVideoContent == true
        val aspectRatio = mediaContent?.aspectRatio ?: 0f
        val mainImage =
            if (mediaContent != null) {
                try {
                    mediaContent.mainImage
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }

        // When media content exists, a MediaView sized match-parent width and wrap-content height
        // is built and bound to it. It becomes the media view that prepareForInteraction later
        // reuses.
        val mediaView: View? =
            if (mediaContent != null) {
                val contentView = MediaView(context)
                contentView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                contentView.mediaContent = mediaContent
                contentView
            } else if (mainImage != null) {
                val imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageDrawable(mainImage)
                imageView
            } else {
                null
            }

        val icon =
            try {
                ad.icon
            } catch (e: Throwable) {
                null
            }
        // A drawable is preferred over a URI when the icon has both.
        val iconImage =
            if (icon?.drawable != null) {
                TapMindNativeAd.TapMindNativeAdImage(icon.drawable!!)
            } else if (icon?.uri != null) {
                TapMindNativeAd.TapMindNativeAdImage(icon.uri!!)
            } else {
                null
            }

        // An AdChoices view is built only when the ad carries AdChoices info. It sits top-end with
        // 4 dp margins and a 24 dp minimum size, and any exception leaves it null.
        var adChoicesView: View? = null
        try {
            if (ad.adChoicesInfo != null) {
                val choicesView = AdChoicesView(context)
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = Gravity.TOP or Gravity.END
                params.topMargin = EvvilioSdkUtils.dpToPx(context, 4)
                params.marginEnd = EvvilioSdkUtils.dpToPx(context, 4)
                choicesView.layoutParams = params
                choicesView.minimumWidth = EvvilioSdkUtils.dpToPx(context, 24)
                choicesView.minimumHeight = EvvilioSdkUtils.dpToPx(context, 24)
                adChoicesView = choicesView
            }
        } catch (e: Throwable) {
        }

        val builder =
            TapMindNativeAd.Builder()
                .setAdFormat(TapMindAdFormat.NATIVE)
                .setHasVideoContent(hasVideoContent)
        // Optional builder fields are set only when a value exists, so missing assets stay at the
        // builder's defaults.
        if (aspectRatio > 0f) {
            builder.setMediaContentAspectRatio(aspectRatio)
        }
        if (mediaView != null) {
            builder.setMediaView(mediaView)
        }
        if (mainImage != null) {
            builder.setMainImage(TapMindNativeAd.TapMindNativeAdImage(mainImage))
        }
        if (adChoicesView != null) {
            builder.setAdChoise(adChoicesView)
        }
        if (iconImage != null) {
            builder.setIcon(iconImage)
        }
        // The text assets each have their own try, so one throwing getter does not drop the
        // others.
        try {
            ad.headline?.let { builder.setTitle(it) }
        } catch (e: Throwable) {
        }
        try {
            ad.body?.let { builder.setBody(it) }
        } catch (e: Throwable) {
        }
        try {
            ad.callToAction?.let { builder.setCallToAction(it) }
        } catch (e: Throwable) {
        }
        try {
            ad.advertiser?.let { builder.setAdvertiser(it) }
        } catch (e: Throwable) {
        }
        try {
            // The star rating is converted to Double for the builder.
            ad.starRating?.let { builder.setStarRating(it.toDouble()) }
        } catch (e: Throwable) {
        }
        try {
            ad.store?.let { builder.setStore(it) }
        } catch (e: Throwable) {
        }
        try {
            ad.price?.let { builder.setPrice(it) }
        } catch (e: Throwable) {
        }
        return TapMindNextGenNativeAd(builder, ad)
    }

    /**
     * Keeps the SDK NativeAd next to the TapMind model so that registration can happen once the
     * host supplies its views. The container type chooses one of three registration paths.
     */
    inner class TapMindNextGenNativeAd(
        builder: TapMindNativeAd.Builder,
        private val googleAd: NativeAd,
    ) : TapMindNativeAd(builder) {
        fun getMediaViewInternal(): View? = mediaView

        /**
         * Returns true once the ad is registered. Any exception on any path makes it return false
         * through getOrDefault.
         */
        override fun prepareForInteraction(
            views: List<View>,
            container: ViewGroup,
        ): Boolean {
            return runCatching {
                // First path, for a TapMindNativeAdView. If its main view is already a
                // NativeAdView, the container's asset views are mapped onto it. A MediaView
                // already in its subtree is preferred over the created one, and a fresh one is the
                // last resort.
                if (container is TapMindNativeAdView) {
                    val containerMain = container.mainView
                    val nativeAdView = containerMain as? NativeAdView
                    if (nativeAdView != null) {
                        nativeAdView.iconView = container.iconView
                        nativeAdView.headlineView = container.titleView
                        nativeAdView.advertiserView = container.advertiserView
                        nativeAdView.bodyView = container.bodyView
                        nativeAdView.callToActionView = container.callToActionView
                        val existingMediaView = findFirstMediaViewInSubtree(nativeAdView)
                        val createdMediaView = getMediaViewInternal() as? MediaView
                        val mediaViewForRegister = existingMediaView ?: createdMediaView
                        // AdChoices is attached before registerNativeAd on every path, so the
                        // registered view already holds it.
                        attachSdkAdChoicesIfNeeded(nativeAdView)
                        nativeAdView.registerNativeAd(
                            googleAd,
                            mediaViewForRegister ?: MediaView(container.context),
                        )
                        // Bringing AdChoices and any host disclosure view to the front keeps them
                        // above the assets added by the host.
                        nativeAdView.adChoicesView?.bringToFront()
                        nativeAdView.findViewWithTag<View>(HOST_NATIVE_AD_DISCLOSURE_VIEW_TAG)?.bringToFront()
                    } else {
                        // Otherwise the main view is moved into a new NativeAdView. It must be
                        // removed from the container first because an Android view can have only
                        // one parent, and adding a view that still has one throws.
                        val wrappedNativeAdView = NativeAdView(container.context)
                        container.removeView(containerMain)
                        wrappedNativeAdView.addView(containerMain)
                        container.addView(wrappedNativeAdView)
                        wrappedNativeAdView.iconView = container.iconView
                        wrappedNativeAdView.headlineView = container.titleView
                        wrappedNativeAdView.advertiserView = container.advertiserView
                        wrappedNativeAdView.bodyView = container.bodyView
                        wrappedNativeAdView.callToActionView = container.callToActionView
                        val mediaView = getMediaViewInternal() as? MediaView
                        attachSdkAdChoicesIfNeeded(wrappedNativeAdView)
                        wrappedNativeAdView.registerNativeAd(
                            googleAd,
                            mediaView ?: MediaView(container.context),
                        )
                        // Only this wrapping path and the fallback path below add the attribution
                        // badge.
                        ensureAdAttributionBadge(wrappedNativeAdView)
                        wrappedNativeAdView.adChoicesView?.bringToFront()
                    }
                    return@runCatching true
                }

                // Second path, for a container that is itself a NativeAdView. Views are matched by
                // Int tag: 1 headline, 8 advertiser, 3 icon, 4 body, 5 call to action. Views
                // without an Int tag are skipped.
                if (container is NativeAdView) {
                    views.forEach { view ->
                        val assetTag = view.tag as? Int ?: return@forEach
                        when (assetTag) {
                            1 -> container.headlineView = view
                            8 -> container.advertiserView = view
                            3 -> container.iconView = view
                            4 -> container.bodyView = view
                            5 -> container.callToActionView = view
                        }
                    }

                    val mediaView = findFirstMediaViewInSubtree(container) ?: (getMediaViewInternal() as? MediaView)
                    attachSdkAdChoicesIfNeeded(container)
                    container.registerNativeAd(
                        googleAd,
                        mediaView ?: MediaView(container.context),
                    )
                    container.adChoicesView?.bringToFront()
                    container.findViewWithTag<View>(HOST_NATIVE_AD_DISCLOSURE_VIEW_TAG)?.bringToFront()
                    return@runCatching true
                }

                // Fallback path. A new NativeAdView is filled from the tagged views, and its
                // parent is the view tagged 2 or else the container.
                val nativeAdView = NativeAdView(container.context)
                var targetContainer: ViewGroup? = null

                // A view tagged 2 that is not a ViewGroup clears the target container
                views.forEach { view ->
                    val assetTag = view.tag as? Int ?: return@forEach
                    when (assetTag) {
                        1 -> nativeAdView.headlineView = view
                        // If several views carry tag 2, the last one wins.
                        2 -> targetContainer = view as? ViewGroup
                        3 -> nativeAdView.iconView = view
                        4 -> nativeAdView.bodyView = view
                        5 -> nativeAdView.callToActionView = view
                        8 -> nativeAdView.advertiserView = view
                    }
                }

                val parentContainer = targetContainer ?: container
                // RelativeLayout and FrameLayout parents take the ad view at match-parent size.
                // Any other parent gets a view that is measured and laid out by hand first.
                val useExistingContainer = parentContainer is RelativeLayout || parentContainer is FrameLayout

                // The created media view is detached from any earlier parent before it is added,
                // since a view can have only one parent. It fills the NativeAdView.
                val mediaViewInternal = getMediaViewInternal()
                if (mediaViewInternal != null) {
                    (mediaViewInternal.parent as? ViewGroup)?.removeView(mediaViewInternal)
                    nativeAdView.addView(mediaViewInternal, ViewGroup.LayoutParams(-1, -1))
                }
                val mediaView = mediaViewInternal as? MediaView ?: MediaView(container.context)
                attachSdkAdChoicesIfNeeded(nativeAdView)
                nativeAdView.registerNativeAd(googleAd, mediaView)
                ensureAdAttributionBadge(nativeAdView)
                nativeAdView.adChoicesView?.bringToFront()

                if (useExistingContainer) {
                    parentContainer.addView(
                        nativeAdView,
                        ViewGroup.LayoutParams(-1, -1),
                    )
                } else {
                    // The ad view is measured and laid out to the parent's current size. A parent
                    // not yet laid out has width and height 0, so the ad view gets 0x0.
                    nativeAdView.measure(
                        View.MeasureSpec.makeMeasureSpec(parentContainer.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(parentContainer.height, View.MeasureSpec.EXACTLY),
                    )
                    nativeAdView.layout(0, 0, parentContainer.width, parentContainer.height)
                    parentContainer.addView(nativeAdView)
                }
                true
            }.getOrDefault(false)
        }
    }

    companion object {
        /**
         * Host apps can tag their own disclosure view with this value. ensureAdAttributionBadge
         * then adds nothing, and registration brings the host view to the front.
         */
        const val HOST_NATIVE_AD_DISCLOSURE_VIEW_TAG = "tapmind_host_ad_attribution"
        private val inlineBannerType = "inline"
        @Volatile
        private var instance: AdMobManagerNextGen? = null

        fun getInstance(): AdMobManagerNextGen =
            instance ?: synchronized(this) {
                instance ?: AdMobManagerNextGen().also { instance = it }
            }

        /**
         * Both placementId and appId must be non-null and non-empty. Either one missing makes
         * every load fail with INVALID_CONFIGURATION.
         */
        private fun isValidAdData(adData: AdData): Boolean {
            val placementId = adData.placementId
            val appId = adData.appId
            return !placementId.isNullOrEmpty() && !appId.isNullOrEmpty()
        }

        /**
         * Fills any request builder with the request agent, an extras bundle built from consent
         * flags, the bid response and server parameters, and content URLs from local extras. Every
         * SDK setter is wrapped so one failing call does not stop the rest.
         */
        private fun applyRequestParams(
            requestBuilder: BaseAdRequestBuilder<*>,
            parameters: TapMindAdapterParameters?,
        ) {
            val serverParameters = parameters?.serverParameters
            val responseParameters = parameters as? TapMindAdapterResponseParameters
            // The special-bidder case needs both a valid bid response and a bidder parameter
            // matching the checked value, ignoring case. It picks both the agent string and the
            // query info type.
            val isDv360Request = EvvilioSdkUtils.isValidString(responseParameters?.bidResponse) &&
                BundleUtils.getString("bidder", "", serverParameters).equals("dv360", ignoreCase = true)

            runCatching {
                requestBuilder.setRequestAgent(if (isDv360Request) "applovin_dv360" else "applovin")
            }

            val googleExtras = Bundle()
            // query_info_type is added only for bid responses. For example, a bid response from
            // any other bidder gets requester_type_2.
            if (EvvilioSdkUtils.isValidString(responseParameters?.bidResponse)) {
                googleExtras.putString(
                    "query_info_type",
                    if (isDv360Request) "requester_type_3" else "requester_type_2",
                )
            }

            // The server's event_id is copied as placement_req_id only when it passes the validity
            // check.
            BundleUtils.getString("event_id", null, serverParameters)
                ?.takeIf(EvvilioSdkUtils::isValidString)
                ?.let { placementReqId -> googleExtras.putString("placement_req_id", placementReqId) }

            // Only an explicit false from hasUserConsent sets npa, and only an explicit true from
            // isDoNotSell sets rdp. Null parameters set neither.
            if (parameters?.hasUserConsent() == false) {
                googleExtras.putInt("npa", 1)
            }
            if (parameters?.isDoNotSell() == true) {
                googleExtras.putInt("rdp", 1)
            }

            // Each local extra is applied only when its value has the expected type. The
            // neighbouring URL list becomes a set, so duplicate URLs are sent once.
            val localExtraParameters = parameters?.localExtraParameters
            (localExtraParameters?.get("google_max_ad_content_rating") as? String)?.let { maxAdContentRating ->
                googleExtras.putString("max_ad_content_rating", maxAdContentRating)
            }
            (localExtraParameters?.get("google_content_url") as? String)?.let { contentUrl ->
                runCatching { requestBuilder.setContentUrl(contentUrl) }
            }
            (localExtraParameters?.get("google_neighbouring_content_url_strings") as? List<String>)?.let { urls ->
                runCatching { requestBuilder.setNeighboringContentUrls(urls.toSet()) }
            }

            runCatching {
                requestBuilder.setGoogleExtrasBundle(googleExtras)
            }
        }

        /**
         * Changes the global mute state only when the key is present, so loads without it keep
         * whatever value an earlier load set.
         */
        private fun applyMuteSetting(serverParameters: Bundle?) {
            if (serverParameters?.containsKey("is_muted") == true) {
                runCatching {
                    MobileAds.setUserMutedApp(serverParameters.getBoolean("is_muted"))
                }
            }
        }

        /**
         * Adds at most one badge. A host disclosure view suppresses it, and an existing badge with
         * the tag is made visible again instead of duplicated.
         */
        private fun ensureAdAttributionBadge(view: NativeAdView) {
            if (view.findViewWithTag<View>(HOST_NATIVE_AD_DISCLOSURE_VIEW_TAG) != null) {
                return
            }
            val existingBadge = view.findViewWithTag<View>("tm_nextgen_ad_badge")
            if (existingBadge != null) {
                existingBadge.visibility = View.VISIBLE
                existingBadge.bringToFront()
                return
            }

            // The badge is a bold white "Ad" label on a rounded background. Its elevation draws it
            // above the other views in the ad view.
            val attributionView =
                TextView(view.context).apply {
                    tag = "tm_nextgen_ad_badge"
                    text = "Ad"
                    setTextColor(Color.WHITE)
                    textSize = 13f
                    setTypeface(typeface, Typeface.BOLD)
                    setPadding(
                        EvvilioSdkUtils.dpToPx(context, 8),
                        EvvilioSdkUtils.dpToPx(context, 2),
                        EvvilioSdkUtils.dpToPx(context, 8),
                        EvvilioSdkUtils.dpToPx(context, 2),
                    )
                    background =
                        GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = EvvilioSdkUtils.dpToPx(context, 2).toFloat()
                            setColor(Color.parseColor("#FF9800"))
                        }
                    elevation = EvvilioSdkUtils.dpToPx(context, 8).toFloat()
                }

            // The badge is pinned top-start with 6 dp margins, opposite the AdChoices view that
            // attachSdkAdChoicesIfNeeded places top-end.
            view.addView(
                attributionView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.TOP or Gravity.START
                    leftMargin = EvvilioSdkUtils.dpToPx(view.context, 6)
                    topMargin = EvvilioSdkUtils.dpToPx(view.context, 6)
                },
            )
            attributionView.bringToFront()
        }

        /**
         * Ensures the ad view has exactly one AdChoices view. An assigned one is kept, one found
         * anywhere in the subtree is reused, and only otherwise is a new one added top-end with 6
         * dp margins and a 24 dp minimum size.
         */
        private fun attachSdkAdChoicesIfNeeded(nativeAdView: NativeAdView) {
            if (nativeAdView.adChoicesView != null) {
                return
            }

            val existingAdChoicesView = findAdChoicesView(nativeAdView)
            if (existingAdChoicesView != null) {
                nativeAdView.adChoicesView = existingAdChoicesView
                return
            }

            val context = nativeAdView.context
            val adChoicesView = AdChoicesView(context)
            val adChoicesLayoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.TOP or Gravity.END
                    topMargin = EvvilioSdkUtils.dpToPx(context, 6)
                    marginEnd = EvvilioSdkUtils.dpToPx(context, 6)
                }
            adChoicesView.minimumWidth = EvvilioSdkUtils.dpToPx(context, 24)
            adChoicesView.minimumHeight = EvvilioSdkUtils.dpToPx(context, 24)
            nativeAdView.addView(adChoicesView, adChoicesLayoutParams)
            nativeAdView.adChoicesView = adChoicesView
        }

        /**
         * Depth-first, pre-order search that returns the first match, checking the view itself
         * before its children. A null view gives null.
         */
        private fun findAdChoicesView(view: View?): AdChoicesView? {
            if (view == null) {
                return null
            }
            if (view is AdChoicesView) {
                return view
            }
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    val childAdChoicesView = findAdChoicesView(view.getChildAt(index))
                    if (childAdChoicesView != null) {
                        return childAdChoicesView
                    }
                }
            }
            return null
        }

        /**
         * Same depth-first search, for a MediaView. The registration paths use it to prefer a
         * media view the host already placed over the created one.
         */
        private fun findFirstMediaViewInSubtree(view: View?): MediaView? {
            if (view == null) {
                return null
            }
            if (view is MediaView) {
                return view
            }
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    val childMediaView = findFirstMediaViewInSubtree(view.getChildAt(index))
                    if (childMediaView != null) {
                        return childMediaView
                    }
                }
            }
            return null
        }
    }
}
