/*
 * Extends h41 with the adapter and holds mutable slots for a View, an a8_2 and the interstitial,
 * rewarded and app-open mediation ads; each slot starts null.
 */
package dramerex

import android.view.View
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationRewardedAd
import app.ads2.a8_2
import app.ads2.bb_2

class ll1(adapter: Adapter) : h41(adapter), bb_2 {
    @JvmField
    var b: View? = null

    @JvmField
    var c: a8_2? = null

    @JvmField
    var d: MediationInterstitialAd? = null

    @JvmField
    var e: MediationRewardedAd? = null

    @JvmField
    var f: MediationAppOpenAd? = null
}
