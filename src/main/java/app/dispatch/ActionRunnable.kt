/*
 * Runs one of many unrelated deferred actions on whichever thread executes it, with the integer
 * type choosing how the single payload is cast and used. Each branch casts the payload to the type
 * its code expects, so a payload that does not match its type fails with a ClassCastException when
 * run. Most branches forward to one method of the payload. The lifecycle, message-delivery and
 * metadata branches add rules about locking and call order. Any type not listed falls through to
 * closing the payload as an AutoCloseable.
 */
package app.dispatch

import dramerex.fh2
import dramerex.h02
import dramerex.jt1
import dramerex.ls0
import dramerex.sh3
import dramerex.vj3

import android.widget.EditText

import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.w0_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.c1_2
import androidx.media3.exoplayer.k0_2

import com.adcolony.sdk.l2_2
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.q1

import execution.SerialTaskQueue
import app.ads.AdInspectorClosedHandler
import app.ads.PrivacyMenu
import logging.DebugLog
import metadata.KeyValueMap
import metadata.MetadataStore
import progress.VisibilityUpdater
import scheduling.TaskQueue
import session.SessionTarget

import java.io.File
import java.net.HttpURLConnection
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

import kotlinx.coroutines.Job

/**
 * The payload and selector are fixed at construction, and every call to run repeats the same
 * action on the same payload.
 */
class ActionRunnable(
    val payload: Any?,
    val type: Int
) : Runnable {

    /**
     * The player is discarded and the emitter is stored with selector 9, so running this instance
     * delivers that message through the message branch.
     */
    constructor(player: k0_2, emitter: c1_2) : this(emitter, 9)

    override fun run() {
        when (type) {
            0 -> {
                val player = payload as AudioPlayer
                // Once more than five minutes have accumulated, the renderer is flagged and the count restarts.
                if (player.accumulatedMs >= 300000L) {
                    // The check is inclusive, so a total of exactly 300000 ms already sets the
                    // flag. Resetting to 0 means the next flag needs another full 300000 ms.
                    val renderer = player.listener.renderer as AudioRenderer
                    renderer.discontinuityPending = true
                    player.accumulatedMs = 0L
                }
            }
            1 -> {
                val request = payload as androidx.work.impl.model.n_2
                // The request's queue must be a SerialTaskQueue. The same request is wrapped with
                // selector 4 and enqueued, so that work runs later in queue order rather than
                // inline here.
                val queue = request.d as TaskQueue
                (queue as SerialTaskQueue).enqueue(PayloadRunnable(request, 4))
            }
            2 -> {
                val config = payload as PrivacyMenu
                // Closing the inspector reports back through a handler built from the privacy menu
                // with selector 0.
                MobileAds.openAdInspector(AdInspectorClosedHandler(config, 0))
            }
            3 -> {
                val callback = payload as androidx.activity.m_2
                // The stored action runs at most once, because it is cleared after the call and a
                // later run finds null. If the action throws, the field stays set.
                if (callback.b != null) {
                    callback.b?.run()
                    callback.b = null
                }
            }
            4 -> {
                androidx.activity.q_2.a(payload as androidx.activity.q_2)
            }
            5 -> {
                val callback = payload as androidx.activity.z
                // Every check and call runs under the lock held in c. Flag e is always cleared,
                // but invoke and the follow-up call happen only when d is zero and f is false.
                synchronized(callback.c) {
                    callback.e = false
                    val idle = callback.d == 0
                    if (!idle) return@synchronized
                    if (callback.f) return@synchronized
                    callback.b.invoke()
                    callback.a()
                }
            }
            6 -> {
                val throwable = payload as Exception
                // No callback is present here, so this always fails with a NullPointerException.
                val callback: ((ClearCredentialUnknownException) -> Unit)? = null
                callback!!(ClearCredentialUnknownException(throwable.message))
            }
            7 -> {
                val exception = payload
                // No callback is present here, so this always fails with a NullPointerException.
                val callback: ((Any?) -> Unit)? = null
                callback!!(exception)
            }
            8 -> {
                val tracker = payload as w0_2
                val dispatcher = tracker.f

                // ON_PAUSE is sent only when b is zero, and that also sets c. ON_STOP needs a to
                // be zero and c to be true, so both events can be sent in one run.
                if (tracker.b == 0) {
                    tracker.c = true
                    dispatcher.e(Lifecycle.Event.ON_PAUSE)
                }

                if (tracker.a == 0 && tracker.c) {
                    dispatcher.e(Lifecycle.Event.ON_STOP)
                    tracker.d = true
                }
            }
            9 -> {
                val message = payload as c1_2
                try {
                    synchronized(message) {}
                    try {
                        // Because b(true) sits in the finally, it runs whether or not delivery
                        // throws. An ExoPlaybackException is logged and rethrown inside a
                        // RuntimeException, and other exceptions propagate as they are.
                        message.a.c(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    DebugLog.logThrowable("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            10 -> {
                val consumer = payload as androidx.core.util.a_2
                // The consumer receives a result built from an empty list.
                consumer.accept(androidx.window.layout.h_2(emptyList()))
            }
            11 -> {
                val job = payload as Job?
                job?.cancel(null)
            }
            12 -> {
                val task = payload as fh2
                task.c()
            }
            13 -> {
                val task = payload as h02
                task.c()
            }
            14 -> {
                val mutex = payload as jt1
                jt1.a(mutex)
            }
            15 -> {
                val listener = payload as ls0
                listener.b()
            }
            16 -> {
                val connection = payload as HttpURLConnection
                connection.disconnect()
            }
            17 -> {
                val manager = payload as sh3
                manager.a()
            }
            18 -> {
                val task = payload as vj3
                task.d()
            }
            19 -> {
                val file = payload as File
                // The file goes to a static helper, and this branch ignores any result.
                com.vungle.ads.internal.session.b_2.b(file)
            }
            20 -> {
                val sendTask = payload as l2_2
                (sendTask.c as AtomicReference<Any?>).set(null)
                // The reference in c is cleared first. Under the task's lock, the pairs are copied
                // only if the mark is set, and the mark is then cleared while the same reference
                // is kept. The copy is made under the payload's own lock and made unmodifiable, so
                // later changes to the live map do not reach it.
                var cachedAds: Map<String, String>? = null
                synchronized(sendTask) {
                    val markedRef = sendTask.b_4 as AtomicMarkableReference<KeyValueMap>
                    if (markedRef.isMarked) {
                        val tpatPayload = markedRef.reference
                        synchronized(tpatPayload) {
                            cachedAds = Collections.unmodifiableMap(HashMap(tpatPayload.keyValues))
                        }
                        markedRef.set(markedRef.reference, false)
                    }
                }
                // Writing happens outside both locks and only when a copy was taken. For example,
                // a marked payload holding {x=1} is written once, and a second run finds the mark
                // cleared and writes nothing.
                val ads = cachedAds
                if (ads != null) {
                    val data = sendTask.d as SessionTarget
                    val manager = data.writer as MetadataStore
                    val request = data.sessionId as String
                    manager.writeKeys(request, ads, sendTask.a)
                }
            }
            21 -> {
                com.vungle.ads.internal.ui.z.a(true, payload as com.vungle.ads.internal.ui.z)
            }
            22 -> {
                val button = payload as MaterialButton
                // Space is set only when D and F are both true and the lookup returns a shape. It
                // is 11% of the shape size truncated toward zero, so a size of 100 gives 11 and 50
                // gives 5, since 5.5 is truncated. Otherwise it is 0.
                val setSpace = if (button.D && button.F) {
                    button.d.a(false)?.let {
                        val proportion = 0.11f
                        val size = it.shapeSize()
                        (proportion * size).toInt()
                    } ?: 0
                } else {
                    0
                }
                // The value is stored before B and invalidate are called, so both see it.
                button.E = setSpace
                button.B()
                button.invalidate()
            }
            23 -> {
                val manager = payload as CarouselLayoutManager
                manager.u()
            }
            24 -> {
                val dispatcher = payload as VisibilityUpdater
                dispatcher.update(true)
            }
            25 -> {
                val editText = payload as EditText
                editText.requestFocus()
            }
            26 -> {
                val editor = payload as com.google.android.material.textfield.c_2
                editor.s(true)
            }
            27 -> {
                val dropdown = payload as com.google.android.material.textfield.j_2
                val popupShowing = dropdown.h.isPopupShowing
                // The popup's current showing state is passed to s and also stored in m.
                dropdown.s(popupShowing)
                dropdown.m = popupShowing
            }
            28 -> {
                val layout = payload as TextInputLayout
                layout.e.requestLayout()
            }
            else -> {
                // Every selector not matched above, including negatives, reaches this branch. An
                // Exception from the helper is passed to q1.m and then logged at WARNING, so it
                // leaves run only if q1.m itself throws.
                val resource = payload as AutoCloseable
                try {
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.n(resource)
                } catch (e: Exception) {
                    q1.m(e)
                    com.google.common.util.concurrent.i0.a.a().log(Level.WARNING, "thrown by close()", e)
                }
            }
        }
    }
}
