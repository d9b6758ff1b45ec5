/*
 * Hands a prebuilt banner View to AdMob mediation through getView and holds a settable mediation
 * callback for its owner.
 */
package app.mediation

import android.view.View

import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback

class BannerAdWrapper(private val bannerView: View) : MediationBannerAd {
    var callback: MediationBannerAdCallback? = null

    override fun getView(): View = bannerView
}
