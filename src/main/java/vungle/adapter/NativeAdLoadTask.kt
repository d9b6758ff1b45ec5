/*
 * Acts on the result of SDK initialization. On success it builds a native ad for the placement,
 * configures it on the holder and loads it with the holder's markup. On error it logs the error
 * and forwards it to the holder's load callback.
 */
package vungle.adapter

import android.content.Context
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VideoOptions
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ui.view.MediaView
import initializer.InitializationListener

class NativeAdLoadTask(
    val adapter : VideoAdHolder,
    val context: Context,
    val placementId_: String,
    val adOptionsPosition: Int,
    val videoOptions: VideoOptions?,
    val watermark: String?
) : InitializationListener {

    override fun onInitializeSuccess()
    {
        // The holder's nativeAd must be assigned first, because every following step reads it back
        // from the holder.
        adapter.nativeAd = NativeAd(context, placementId_)
        adapter.nativeAd.setAdOptionsPosition(adOptionsPosition)
        adapter.nativeAd.setAdListener(adapter)
        adapter.nativeAd.setAdapterAdFormat("VungleRtbNativeAd")
        // Start-muted is copied only when video options were supplied; otherwise the ad keeps its
        // own default.
        if (videoOptions != null)
        {
            adapter.nativeAd.getVideoOptions().setStartMuted(videoOptions.getStartMuted())
        }

        adapter.mediaView = MediaView(context)
        // The watermark is applied only when it is neither null nor empty.
        if (!watermark.isNullOrEmpty())
        {
            adapter.nativeAd.getAdConfig().setWatermark(watermark)
        }
        adapter.nativeAd.load(adapter.adMarkup)
    }

    override fun onInitializeError(error: AdError)
    {
        Log.d(VungleMediationAdapter.TAG, error.toString())
        adapter.adLoadCallback.onFailure(error)
    }
}
