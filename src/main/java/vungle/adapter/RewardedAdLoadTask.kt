/*
 * Acts on the result of SDK initialization. On success it creates a rewarded ad on the holder,
 * attaches the holder as its listener, optionally sets the user id and loads the ad. On error it
 * logs a warning and reports the failure to the holder's load callback.
 */
package vungle.adapter

import android.content.Context
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.RewardedAd
import initializer.InitializationListener

class RewardedAdLoadTask(
    val adapter : RewardedAdHolder,
    val context: Context,
    val placementId: String,
    val adConfig: AdConfig,
    val userId: String?,
    val adMarkup: String?
) : InitializationListener {

    override fun onInitializeSuccess()
    {
        adapter.rewardedAd = RewardedAd(context, placementId, adConfig)
        adapter.rewardedAd.setAdListener(adapter)
        adapter.rewardedAd.setAdapterAdFormat("VungleRtbRewardedAd")

        // An empty or null user id is skipped, so the ad keeps whatever user id it had.
        if (!userId.isNullOrEmpty())
        {
            adapter.rewardedAd.setUserId(userId)
        }
        // Loads with this task's own markup, which may be null.
        adapter.rewardedAd.load(adMarkup)
    }

    override fun onInitializeError(error: AdError)
    {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        adapter.adLoadCallback.onFailure(error)
    }
}
