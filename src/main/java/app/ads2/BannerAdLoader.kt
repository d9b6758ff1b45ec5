/*
 * Wraps the view held by the ya1 data in an hr2 container and returns both, combined by bl, as a
 * BannerAdSuccess result.
 */
package app.ads2

import dramerex.bl
import dramerex.fb0
import dramerex.gt0
import dramerex.hr2
import dramerex.l91
import dramerex.ya1

import android.os.Looper

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class BannerAdLoader {
    suspend fun loadBannerAd(
        data: ya1
    ): NativeAdLoadResult {
        // Fails fast with IllegalStateException when gt0.b is set, before any view is built.
        if (gt0.b) {
            throw IllegalStateException(
                "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again."
            )
        }
        // The cast to fb0 throws ClassCastException if gt0.a.a returns another type.
        val workContext = (gt0.a.a(
            "MobileAds.initialize must be called before using the Google Mobile Ads SDK."
        ) as fb0).w.get()
        // Off the main looper, the banner view is created in the SDK's coroutine context.
        val adView = if (Looper.getMainLooper() == Looper.myLooper()) {
            // On the main looper the container is built in place, using the wrapped view's own
            // context.
            hr2(data.k.getContext(), data.k()).apply { addView(data.k) }
        } else {
            withContext(workContext, l91(data, null) as suspend CoroutineScope.() -> hr2)
        }
        return NativeAdLoadResult.BannerAdSuccess(
            bl(
                data,
                adView
            )
        )
    }
}
