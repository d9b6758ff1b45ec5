/*
 * Exposes an AdMob interstitial custom-event loader as a MediationInterstitialAd: showAd passes
 * the context straight to the loader, and callback is a settable slot this class only stores.
 */
package app.mediation

import android.content.Context

import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.tapmind.mediation.admob.AdmobInterstitialCustomEventLoader

class InterstitialAdWrapper(
    private val loader: AdmobInterstitialCustomEventLoader,
) : MediationInterstitialAd {
    var callback: MediationInterstitialAdCallback? = null

    override fun showAd(context: Context) {
        loader.showAd(context)
    }
}
