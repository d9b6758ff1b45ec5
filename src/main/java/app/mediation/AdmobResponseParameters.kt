/*
 * Adapts one of four AdMob custom-event loaders to the adapter's response-parameter interface, so
 * callers can read the bid response, server parameters, placement id and testing flag without
 * knowing the ad format. Each loader-backed property switches on variant and casts the held loader
 * to the matching loader class. The other properties return the same constant for every variant,
 * so only loader-backed values differ between formats.
 */
package app.mediation

import android.os.Bundle

import com.tapmind.mediation.admob.AdmobBannerCustomEventLoader
import com.tapmind.mediation.admob.AdmobInterstitialCustomEventLoader
import com.tapmind.mediation.admob.AdmobNativeCustomEventLoader
import com.tapmind.mediation.admob.AdmobRewardedCustomEventLoader
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters

/**
 * Response parameters for one of the AdMob custom event loaders.
 * [variant] selects the loader type: 0 banner, 1 interstitial, 2 native, otherwise rewarded.
 */
class AdmobResponseParameters(
    private val loader: Any,
    private val variant: Int,
) : TapMindAdapterResponseParameters {

    /**
     * The loader must be an instance of the class paired with variant (0 banner, 1 interstitial, 2
     * native, anything else rewarded). A mismatch throws ClassCastException when this or any other
     * loader-backed property is read.
     */
    override val bidResponse
        get() = when (variant) {
            0 -> (loader as AdmobBannerCustomEventLoader).adConfig.bidResponse
            1 -> (loader as AdmobInterstitialCustomEventLoader).adConfig.bidResponse
            2 -> (loader as AdmobNativeCustomEventLoader).adConfig.bidResponse
            else -> (loader as AdmobRewardedCustomEventLoader).adConfig.bidResponse
        }

    override val localExtraParameters: Map<String, Any>
        get() = when (variant) {
            0 -> emptyMap()
            1 -> emptyMap()
            2 -> emptyMap()
            else -> emptyMap()
        }

    /**
     * Banner returns a fresh empty Bundle on each read instead of the loader's server parameters,
     * while interstitial, native and rewarded pass their loader's Bundle through.
     */
    override val serverParameters
        get() = when (variant) {
            0 -> Bundle()
            1 -> (loader as AdmobInterstitialCustomEventLoader).adConfig.serverParameters
            2 -> (loader as AdmobNativeCustomEventLoader).adConfig.serverParameters
            else -> (loader as AdmobRewardedCustomEventLoader).adConfig.serverParameters
        }

    /**
     * Reads "placement_id" from the loader's own server parameters for every variant, banner
     * included, so a banner id comes from the loader even though serverParameters is empty for
     * banner. Bundle.getString returns the fixed default when the key is missing or maps to null.
     */
    override val thirdPartyAdPlacementId
        get() = when (variant) {
            0 -> (loader as AdmobBannerCustomEventLoader).adConfig.serverParameters.getString(
                "placement_id",
                "ca-app-pub-0000000000000000/0000000000"
            )

            1 -> (loader as AdmobInterstitialCustomEventLoader).adConfig.serverParameters.getString(
                "placement_id",
                "ca-app-pub-0000000000000000/0000000000"
            )

            2 -> (loader as AdmobNativeCustomEventLoader).adConfig.serverParameters.getString(
                "placement_id",
                "ca-app-pub-0000000000000000/0000000000"
            )

            else -> (loader as AdmobRewardedCustomEventLoader).adConfig.serverParameters.getString(
                "placement_id",
                "ca-app-pub-0000000000000000/0000000000"
            )
        }

    override val adUnitId
        get() = when (variant) {
            0 -> ""
            1 -> ""
            2 -> ""
            else -> ""
        }

    override val customParameters
        get() = when (variant) {
            0 -> Bundle()
            1 -> Bundle()
            2 -> Bundle()
            else -> Bundle()
        }

    override val consentString
        get() = when (variant) {
            0 -> ""
            1 -> ""
            2 -> ""
            else -> ""
        }

    override val isDoNotSell
        get() = when (variant) {
            0 -> false
            1 -> false
            2 -> false
            else -> false
        }

    /**
     * Every variant takes the loader's setting.
     */
    override val isTesting
        get() = when (variant) {
            0 -> (loader as AdmobBannerCustomEventLoader).adConfig.isTesting
            1 -> (loader as AdmobInterstitialCustomEventLoader).adConfig.isTesting
            2 -> (loader as AdmobNativeCustomEventLoader).adConfig.isTesting
            else -> (loader as AdmobRewardedCustomEventLoader).adConfig.isTesting
        }

    /**
     * Consent is reported as granted for every format, whatever the loader's configuration;
     * do-not-sell and age restriction are likewise always false.
     */
    override fun hasUserConsent(): Boolean? = when (variant) {
        0 -> true
        1 -> true
        2 -> true
        else -> true
    }

    override val isAgeRestrictedUser
        get() = when (variant) {
            0 -> false
            1 -> false
            2 -> false
            else -> false
        }
}
