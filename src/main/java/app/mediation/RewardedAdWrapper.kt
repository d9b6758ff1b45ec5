/*
 * Exposes an AdMob rewarded custom-event loader as a MediationRewardedAd: showAd passes the
 * context straight to the loader, and callback is a settable slot this class only stores.
 */
package app.mediation

import android.content.Context

import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.tapmind.mediation.admob.AdmobRewardedCustomEventLoader

class RewardedAdWrapper(
    private val loader: AdmobRewardedCustomEventLoader,
) : MediationRewardedAd {
    var callback: MediationRewardedAdCallback? = null

    override fun showAd(context: Context) {
        loader.showAd(context)
    }
}
