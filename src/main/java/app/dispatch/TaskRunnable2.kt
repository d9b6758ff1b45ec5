/*
 * Runs one of several deferred actions, chosen by an integer type, that each take five arguments.
 * Each branch casts the five slots to the types its code needs, so mismatched arguments fail with
 * a ClassCastException when run. The audio branch releases a track and updates a shared count of
 * pending releases. The work branch runs a block and reports success or failure to two receivers.
 * The remaining branches pass all five values to one static call.
 */
package app.dispatch

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Trace
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import audio.ReleaseListener

import com.adcolony.sdk.b1_2
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.ironsource.e5_2
import com.ironsource.le_2
import com.ironsource.rb_2
import com.ironsource.re_2
import com.ironsource.te
import com.ironsource.ze
import com.evvilio.admob.AdMobManagerNextGen
import com.evvilio.admob.`AdMobManagerNextGen$loadNativeAd$2`
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

class TaskRunnable2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val audioTrack = first as AudioTrack
                val completionCallback = second as ReleaseListener?
                val areZtNullOrFinished = third as Handler
                val outputJitterMs = fourth as TrackConfig
                val pp = fifth as b1_2
                try {
                    // Flush and release sit inside try, so the listener post, the d call and the
                    // count update still run when release throws.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is posted, wrapped with the track config and selector 1, only
                    // when it is non-null and the handler's looper thread is still alive.
                    if (completionCallback != null && areZtNullOrFinished.looper.thread.isAlive) {
                        areZtNullOrFinished.post(DispatchRunnable2(1, completionCallback, outputJitterMs))
                    }
                    pp.d()
                    // The shared release executor is shut down once no release is pending.
                    synchronized(AudioPlayer.releaseLock) {
                        // The decrement and the zero check share releaseLock, so two finishing
                        // releases cannot both see zero. With two pending, the first run leaves 1,
                        // and the second reaches 0, shuts the executor down and sets the field to
                        // null.
                        AudioPlayer.pendingReleaseCount--
                        if (AudioPlayer.pendingReleaseCount == 0) {
                            AudioPlayer.releaseExecutor!!.shutdown()
                            AudioPlayer.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> {
                var shouldHideStatusBar2 = first as androidx.activity.y_2
                val immersiveProfile = second as androidx.activity.q0_2
                val pp = third as androidx.activity.q0_2
                val activity = fourth as FragmentActivity
                val rootView = fifth as View

                // The last two arguments come from invoking each profile's c on the root view's
                // resources and casting the result to Boolean.
                shouldHideStatusBar2.b(
                    immersiveProfile,
                    pp,
                    activity.window,
                    rootView,
                    immersiveProfile.c.invoke(rootView.resources) as Boolean,
                    pp.c.invoke(rootView.resources) as Boolean
                )
            }
            2 -> {
                val workName = second as String
                val pp = third as () -> Unit
                val endQc = fourth as androidx.lifecycle.q0_2
                val scope = fifth as androidx.concurrent.futures.h_2

                // The tracing flag is read once and decides both beginSection and endSection, so
                // the section stays balanced. The finally ends it even if reporting throws.
                val tracing = com.google.firebase.b_2.D()
                try {
                    if (tracing) {
                        Trace.beginSection(com.google.firebase.b_2.W(workName))
                    }
                    try {
                        // On success both receivers get the same success result. Any Throwable
                        // from the block is wrapped for endQc and passed unchanged to scope.b, so
                        // the block's failures do not leave this branch.
                        pp.invoke()
                        val result = androidx.work.v_2.b
                        endQc.k(result)
                        scope.a(result)
                    } catch (e: Throwable) {
                        endQc.k(androidx.work.y_2(e))
                        scope.b(e)
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection()
                    }
                }
            }
            3 -> {
                // All five arguments are passed unchanged, in order, to the static call.
                com.vungle.ads.internal.ui.z.a(
                    first as com.vungle.ads.internal.ui.view.n_2,
                    second as String,
                    third as com.vungle.ads.internal.ui.z,
                    fourth as WebView,
                    fifth as Uri
                )
            }
            4 -> {
                rb_2.a.b(
                    first as le_2,
                    second as LevelPlayInitRequest,
                    third as Context,
                    fourth as e5_2,
                    fifth as LevelPlayInitListener
                )
            }
            5 -> {
                ze.b(
                    first as ze,
                    second as re_2,
                    third as Context,
                    fourth as te,
                    fifth as Context
                )
            }
            else -> {
                // Every selector other than 0 to 5, including negatives, reaches this branch. The
                // fifth slot may be null.
                `AdMobManagerNextGen$loadNativeAd$2`.a(
                    first as AdMobManagerNextGen,
                    second as NativeAd,
                    third as Context,
                    fourth as TapMindNativeAdAdapterListener,
                    fifth as String?
                )
            }
        }
    }
}
