/*
 * Gives callers one lazily created AdMobManager. Through it, ad network setup, loading of ad view,
 * interstitial, native and rewarded ads, showing of interstitial and rewarded ads, and teardown
 * are passed unchanged to AdMobManagerNextGen's shared instance. The facade keeps no ad state of
 * its own, so any state and any required call order live in AdMobManagerNextGen. bannerAdSize is
 * the one member that does not delegate.
 */
package com.evvilio.admob

import android.app.Activity
import android.content.Context

import com.evvilio.adapter.listener.TapMindAdapterParameters
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters
import com.evvilio.adapter.listener.EvviLioAdapter
import com.evvilio.adapter.listener.EvviLioAdapterInitializationParameters
import com.evvilio.ads.banner.TapMindAdViewAdapterListener
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.ads.reward.TapMindRewardedAdapterListener
import com.evvilio.network.AdData
import com.evvilio.network.DataItem
import com.evvilio.tapmindsads.TapMindAdFormat

// Thin singleton facade that forwards every call to AdMobManagerNextGen.
class AdMobManager private constructor() {

    companion object {
        @Volatile
        private var instance: AdMobManager? = null

        /**
         * Double-checked locking returns an existing instance without taking a lock. Only when it
         * is null does it lock on the companion and check again, so threads racing on first use
         * still create just one AdMobManager.
         */
        fun getInstance(): AdMobManager = instance ?: synchronized(this) {
            instance ?: AdMobManager().also { instance = it }
        }
    }

    /**
     * Arguments are forwarded in the same order, and parameters may be null here.
     */
    fun initialize(
        parameters: EvviLioAdapterInitializationParameters?,
        activity: Activity,
        onCompletionListener: EvviLioAdapter.OnCompletionListener
    ) = AdMobManagerNextGen.getInstance().initialize(parameters, activity, onCompletionListener)

    fun isInitialized(): Boolean = AdMobManagerNextGen.getInstance().isInitialized()

    /**
     * width and height are forwarded without any checks. item may be null, while adData,
     * parameters and context are required.
     */
    fun loadAdViewAd(
        adData: AdData,
        item: DataItem?,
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
    ) = AdMobManagerNextGen.getInstance().loadAdViewAd(
        adData, item, parameters, adFormat, context, listener, adapterName, sdkVersion, country, adPartner,
        width, height
    )

    /**
     * Unlike loadAdViewAd, this puts parameters before item, and parameters itself is nullable.
     */
    fun loadInterstitialAd(
        adData: AdData,
        parameters: TapMindAdapterResponseParameters?,
        item: DataItem?,
        context: Context,
        listener: TapMindInterstitialAdapterListener,
        adapterName: String,
        sdkVersion: String,
        country: String,
        adPartner: String,
    ) = AdMobManagerNextGen.getInstance().loadInterstitialAd(
        adData, parameters, item, context, listener, adapterName, sdkVersion, country, adPartner
    )

    /**
     * Here context is nullable, while the DataItem passed as adapter is required.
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
    ) = AdMobManagerNextGen.getInstance().loadNativeAd(
        adData, parameters, adapter, context, listener, adapterName, sdkVersion, country, adPartner
    )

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
    ) = AdMobManagerNextGen.getInstance().loadRewardedAd(
        adData, parameters, adapter, context, listener, adapterName, sdkVersion, country, adPartner
    )

    /**
     * This facade's own singleton reference is not cleared, so getInstance keeps returning the
     * same object afterwards.
     */
    fun onDestroy() = AdMobManagerNextGen.getInstance().onDestroy()

    /**
     * Showing needs an Activity rather than a Context, plus the same listener type that the
     * matching load call takes.
     */
    fun showInterstitialAd(
        parameters: TapMindAdapterResponseParameters?,
        activity: Activity,
        listener: TapMindInterstitialAdapterListener
    ) = AdMobManagerNextGen.getInstance().showInterstitialAd(parameters, activity, listener)

    fun showRewardedAd(
        parameters: TapMindAdapterResponseParameters?,
        activity: Activity,
        listener: TapMindRewardedAdapterListener
    ) = AdMobManagerNextGen.getInstance().showRewardedAd(parameters, activity, listener)

    /**
     * Ignores all of its arguments, never calls AdMobManagerNextGen and always returns null.
     */
    fun bannerAdSize(
        context: Context,
        width: Int,
        height: Int,
        parameters: TapMindAdapterParameters,
    ): Any? = null
}
