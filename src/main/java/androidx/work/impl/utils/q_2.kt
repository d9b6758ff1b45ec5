/*
 * Each instance holds three untyped values and an integer selector, and a call to invoke() casts
 * the values to the types expected by one branch and forwards them. Selector 0 writes worker
 * progress to the database inside nested begin/commit/end-style sequences. Selectors 1 to 7 pass a
 * listener and a result or error to static helpers of the mediation adapter listener classes.
 * Selectors 8 to 11 and the fallback pass their values to helpers on Rn, e_2, CertificatePinner
 * and ConnectPlan. A value whose type does not match its branch's cast makes invoke() throw
 * ClassCastException.
 */
package androidx.work.impl.utils

import android.os.Bundle
import android.view.View
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.g_2
import androidx.work.impl.model.m_2
import com.inmobi.media.O0
import com.inmobi.media.Rn
import com.inmobi.media.Wh
import com.inmobi.media.e_2
import com.evvilio.adapter.`EvviLioMediationAdapter$initialize$4`
import com.evvilio.adapter.`EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1`
import com.evvilio.adapter.`EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1`
import com.evvilio.adapter.`EvviLioMediationAdapter$loadNativeAdFromWaterfall$networkListener$1`
import com.evvilio.adapter.`EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1`
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.adapter.listener.EvviLioAdapter
import com.evvilio.ads.banner.TapMindAdViewAdapterListener
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener
import com.evvilio.ads.native_.TapMindNativeAd
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.ads.reward.TapMindReward
import com.evvilio.ads.reward.TapMindRewardedAdapterListener
import java.util.UUID
import kotlin.jvm.internal.Ref
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import org.xmlpull.v1.XmlPullParser

// Shared invoker: [selector] picks which call runs with the three captured values.
class q_2(
    val first: Any,
    val selector: Int,
    val second: Any,
    val third: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val updater = first as r_2
                val workSpecId = second as UUID
                val data = third as g_2
                // The string form of the id serves both as the lookup key and as the key of the
                // stored progress row.
                val workSpecIdString = workSpecId.toString()
                val tag = r_2.c
                Logger.e().a(tag, "Updating progress for $workSpecId ($data)")
                val workDatabase = updater.a
                workDatabase.c()
                try {
                    // A missing spec throws the IllegalStateException. The catch below logs it and
                    // rethrows it, and g() still runs.
                    val workSpec = workDatabase.A().j(workSpecIdString)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while the spec is RUNNING. In any other state a
                    // warning is logged, yet the outer s() still runs, so that case does not count
                    // as a failure.
                    if (workSpec.b_4 == WorkInfo.State.RUNNING) {
                        val progress = m_2(workSpecIdString, data)
                        val progressDao = workDatabase.z()
                        val roomDatabase = progressDao.a_5
                        // The progress write uses its own b(), c(), s(), g() sequence, and s() is
                        // skipped if f() throws.
                        roomDatabase.b()
                        roomDatabase.c()
                        try {
                            progressDao.b.f(progress)
                            roomDatabase.s()
                        } finally {
                            roomDatabase.g()
                        }
                    } else {
                        Logger.e().h(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecIdString) is not in a RUNNING state."
                        )
                    }
                    workDatabase.s()
                } catch (e: Throwable) {
                    // The error is logged and then rethrown unchanged, so the caller sees the
                    // original exception.
                    Logger.e().d(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    workDatabase.g()
                }
                // This branch always yields null because the result only goes to the database.
                return null
            }
            1 -> {
                val listener = first as EvviLioAdapter.OnCompletionListener
                val status = second as EvviLioAdapter.InitializationStatus
                val message = third as String
                // Whatever the adapter helper returns becomes the result of invoke().
                return `EvviLioMediationAdapter$initialize$4`.a(listener, status, message)
            }
            2 -> {
                val listener = first as TapMindAdViewAdapterListener
                val view = second as View
                val bundle = third as Bundle
                // Selectors 2 and 3 call the same overloaded helper. The type of the second value,
                // View or TapMindAdapterError, decides which overload runs.
                return `EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1`.a(listener, view, bundle)
            }
            3 -> {
                val listener = first as TapMindAdViewAdapterListener
                val error = second as TapMindAdapterError
                val bundle = third as Bundle
                return `EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1`.a(listener, error, bundle)
            }
            4 -> {
                val listener = first as TapMindInterstitialAdapterListener
                val error = second as TapMindAdapterError
                val bundle = third as Bundle
                return `EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1`.a(listener, error, bundle)
            }
            5 -> {
                val listener = first as TapMindNativeAdAdapterListener
                val nativeAd = second as TapMindNativeAd
                val bundle = third as Bundle
                return `EvviLioMediationAdapter$loadNativeAdFromWaterfall$networkListener$1`.a(listener, nativeAd, bundle)
            }
            6 -> {
                val listener = first as TapMindRewardedAdapterListener
                val reward = second as TapMindReward
                val bundle = third as Bundle
                // Selectors 6 and 7 choose between two overloads by the second value, a reward or
                // an error.
                return `EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1`.a(listener, reward, bundle)
            }
            7 -> {
                val listener = first as TapMindRewardedAdapterListener
                val error = second as TapMindAdapterError
                val bundle = third as Bundle
                return `EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1`.a(listener, error, bundle)
            }
            8 -> {
                val parser = first as XmlPullParser
                val factory = second as Rn
                val lastEvent = third as Ref.IntRef
                // Selectors 8 and 9 share Rn.a and differ only in the third value, Ref.IntRef or
                // ArrayList.
                return Rn.a(parser, factory, lastEvent)
            }
            9 -> {
                val parser = first as XmlPullParser
                val factory = second as Rn
                val errors = third as java.util.ArrayList<*>
                return Rn.a(parser, factory, errors)
            }
            10 -> {
                // Generic arguments are erased, so at runtime this cast checks only that the value
                // is a Function0.
                val action = first as Function0<Unit>
                val config = second as O0
                val callback = third as Wh
                return e_2.a(action, config, callback)
            }
            11 -> {
                val pinner = first as CertificatePinner
                val certificates = second as List<*>
                val hostname = third as String
                return CertificatePinner.a(pinner, certificates, hostname)
            }
            else -> {
                val pinner = first as CertificatePinner
                val handshake = second as Handshake
                val address = third as Address
                return ConnectPlan.a(pinner, handshake, address)
            }
        }
    }
}
