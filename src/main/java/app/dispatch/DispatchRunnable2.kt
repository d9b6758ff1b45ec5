/*
 * Performs one of many unrelated actions, chosen by [kind] when run() is called, casting [target]
 * and [arg] to the types that branch expects. Kinds with no case of their own fall into the else
 * branch, which hands the pair to a channel helper. The object keeps no state besides its three
 * constructor values, and the branches share nothing. Kinds 6 and 10 wrap a Runnable so that a
 * follow-up call happens even if it throws, and kind 23 first runs another DispatchRunnable2 that
 * it receives as arg. A kind paired with the wrong argument types fails inside run() with a
 * ClassCastException.
 */
package app.dispatch

import dramerex.i03
import dramerex.jt1
import dramerex.qh2
import dramerex.vb3
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.StrictMode
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.media3.exoplayer.e1_2
import androidx.media3.exoplayer.z0_2
import androidx.work.impl.WorkDatabase
import app.ads.AdapterInitListener
import app.analytics.AnalyticsEvent
import app.analytics.PlaybackAnalytics
import app.async.Completion
import app.audio.SinkListener
import app.batch.KeyedBatch
import app.media.Checks
import app.source.PeriodId
import app.store.BatchConsumer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableCollection
import com.karumi.dexter.R
import java.io.File
import java.text.DateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Shared runnable whose work is chosen by [kind], acting on [target] with [arg].
 */
class DispatchRunnable2(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            14 ->
                androidx.work.impl.utils.c_2.a(target as androidx.work.impl.p_2?, (arg as UUID).toString())

            // The finally block ensures obj.a() runs even when the wrapped runnable throws. Kind
            // 10 has the same shape, with target and arg swapped.
            6 -> {
                val obj = target as androidx.room.l0_2
                val runnable = arg as Runnable
                try {
                    runnable.run()
                } finally {
                    obj.a()
                }
            }

            // Collects the ids of work specs whose state is not 2, 3 or 5, then hands each id to
            // the same call that kind 14 uses for a single UUID, and finally stores the time under
            // "last_cancel_all_time_ms".
            13 -> {
                val database = target as WorkDatabase
                val cVar = arg as androidx.work.impl.p_2
                val dao = database.A()
                val query =
                    androidx.room.g0_2.b(0, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)")
                val roomDatabase = dao.a
                roomDatabase.b()
                val cursor: Cursor = androidx.room.util.a_2.q(roomDatabase, query, false)
                val ids =
                    try {
                        // The list is presized to the cursor's row count. The cursor is closed and
                        // the query released in finally, before any id is processed, so an
                        // exception while reading does not leave them open.
                        val list = ArrayList<String>(cursor.count)
                        while (cursor.moveToNext()) {
                            list.add(cursor.getString(0))
                        }
                        list
                    } finally {
                        cursor.close()
                        query.release()
                    }
                for (t in ids) {
                    androidx.work.impl.utils.c_2.a(cVar, t)
                }
                // The time is read after the loop, so the stored value is never earlier than the
                // calls made for each id.
                val currentTimeMillis = System.currentTimeMillis()
                val dVar =
                    androidx.work.impl.model.d_2(
                        "last_cancel_all_time_ms",
                        currentTimeMillis,
                    )
                database.v().g(dVar)
            }

            17 -> {
                vb3.a((target as Int?), (arg as Runnable?))
                return Unit
            }

            // A key of -1 disables that step. When p is set, each view is tagged at p with its own
            // nanoTime reading. When q is set, the tag at q is cleared on every view.
            7 -> {
                val viewArr = arg as Array<View>
                val fVar = target as androidx.constraintlayout.motion.widget.f0_2
                val i2 = fVar.p
                if (i2 != -1) {
                    for (view in viewArr) {
                        val `object` =
                            java.lang.Long.valueOf(
                                System
                                    .nanoTime(),
                            )
                        view.setTag(fVar.p, `object`)
                    }
                }
                val i4 = fVar.q
                if (i4 != -1) {
                    for (view in viewArr) {
                        view.setTag(fVar.q, null)
                    }
                }
                return Unit
            }

            16 ->
                jt1.a((target as jt1?), (arg as String?))

            22 -> {
                val drawable = arg as Drawable?
                val materialButton = target as MaterialButton
                materialButton.v(drawable)
                return Unit
            }

            // arg must be another DispatchRunnable2, and it runs synchronously first. Saved layout
            // params in C are applied once and then cleared, along with the reset of z, while
            // requestLayout runs in every case.
            23 -> {
                val materialButton = target as MaterialButton
                val update = arg as DispatchRunnable2
                update.run()
                val params: LinearLayout.LayoutParams? = materialButton.C
                if (params != null) {
                    materialButton.layoutParams = params
                    materialButton.C = null
                    materialButton.z = -2.1474836E9f
                }
                materialButton.requestLayout()
                return Unit
            }

            // Passes the list to the batch's consumer under the batch's key.
            19 -> {
                val list = (arg as List<*>?)
                val d = (target as KeyedBatch)
                (d.consumer as BatchConsumer).deliver(d.key as String?, list)
                return Unit
            }

            11 ->
                ((target as androidx.window.layout.adapter.sidecar.i).c.accept((arg as androidx.window.layout.h_2)))

            15 ->
                ((target as i03).b((arg as qh2?)))

            18 ->
                com.vungle.ads.internal.session.b_2.a(
                    (target as File?),
                    (arg as String?),
                )

            // The future is always completed, with the call's value or with the Exception it
            // threw. Throwables that are not Exceptions are not caught and propagate without
            // completing it.
            27 -> {
                val c = target as Callable<*>
                val future: androidx.concurrent.futures.g_2 =
                    ((arg as com.facebook.ads.a_2).b as com.google.firebase.concurrent.g_2)
                try {
                    future.l(c.call())
                } catch (e: Exception) {
                    future.m(e)
                }
                return Unit
            }

            28 -> {
                val nVar = target as com.google.firebase.crashlytics.internal.common.n_2
                val args = arg as String?
                nVar.d(args, false)
                return Unit
            }

            // TaskRunnable is posted with the config to the dispatcher's handler. If the
            // dispatcher has no handler, nothing is posted and the config is dropped.
            1 -> {
                val listener = target as SinkListener
                val config = arg as TrackConfig?
                val dispatcher = (listener.renderer as AudioRenderer).eventDispatcher
                val handler = dispatcher.a_5 as Handler?
                if (handler != null) {
                    handler.post(TaskRunnable(dispatcher, config, 2))
                }
                return Unit
            }

            10 -> {
                val androidUtilRunnable = target as Runnable
                val lVar = arg as androidx.room.l0_2
                try {
                    androidUtilRunnable.run()
                    return Unit
                } finally {
                    lVar.a()
                }
            }

            0 -> {
                val listeners = target as androidx.work.impl.model.c_2
                synchronized(arg as androidx.media3.exoplayer.f_2) {}
                val player = listeners.b as androidx.media3.exoplayer.a0_2
                // The event time is built from the current period id of the analytics media period
                // queue, then sent with event id 1013.
                val analytics: PlaybackAnalytics = player.a.q
                analytics.sendEvent(
                    analytics.eventTime(analytics.mediaPeriodQueue.currentPeriodId as PeriodId),
                    1013,
                    AnalyticsEvent(15),
                )
                return Unit
            }

            21 -> {
                val l = target as kotlinx.coroutines.l_2
                val qVar = arg as Completion?
                l.A(qVar)
                return Unit
            }

            // The thread priority and, when present, the StrictMode policy are set on the calling
            // thread before arg runs. They remain in effect on that thread after run() returns.
            26 -> {
                val aVar = target as com.google.firebase.concurrent.a_2
                val runnable = arg as Runnable
                android.os.Process.setThreadPriority(aVar.c)
                val policy = aVar.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
                return Unit
            }

            25 -> {
                val xVar = target as com.google.common.util.concurrent.x_2
                val immutableCollection =
                    (arg as ImmutableCollection<*>?)
                xVar.r(immutableCollection)
                return Unit
            }

            // Passing false to jobFinished tells the scheduler not to reschedule the job.
            2 -> {
                val service: JobService = target as JobInfoSchedulerService
                val jobParameters = arg as JobParameters?
                service.jobFinished(jobParameters, false)
                return Unit
            }

            // B counts pending updates and is reduced by h0Var.a. The new state is applied only
            // once B reaches zero, while D and C carry any flagged discontinuity across the
            // updates that are skipped.
            9 -> {
                val h0Var = arg as androidx.media3.exoplayer.h0_2
                val d0Var = target as androidx.media3.exoplayer.d0_2
                d0Var.B -= h0Var.a
                val pending = d0Var.B
                var discontinuity = true
                if (h0Var.c) {
                    d0Var.C = h0Var.d
                    d0Var.D = true
                }
                if (pending == 0) {
                    val timeline = (h0Var.e as z0_2).a
                    // Y and Z are reset only when the old timeline's p() is false and the new
                    // one's is true.
                    if (!d0Var.X.a.p() && timeline.p()) {
                        d0Var.Y = -1
                        d0Var.Z = 0L
                    }
                    if (!timeline.p()) {
                        val list = Arrays.asList(*(timeline as e1_2).h)
                        // checkState requires the new timeline's h array to have as many entries
                        // as o, because each entry is assigned to the o element at the same index.
                        Checks.checkState(list.size == d0Var.o.size)
                        for (i3 in 0 until list.size) {
                            (d0Var.o.get(i3) as androidx.media3.exoplayer.c0_2).b =
                                list.get(i3) as androidx.media3.common.m0_2
                        }
                    }
                    // Time unset marker.
                    var position = -9223372036854775807L
                    if (d0Var.D) {
                        // A flagged discontinuity is dropped when both the period id and d match
                        // the current state's b and s.
                        if ((h0Var.e as z0_2).b.equals(d0Var.X.b) && (h0Var.e as z0_2).d == d0Var.X.s) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            if (!timeline.p() && !(h0Var.e as z0_2).b.isAd()) {
                                val e = h0Var.e as z0_2
                                val periodId = e.b
                                val d = e.d
                                val uid = periodId.uid
                                val period = d0Var.n
                                timeline.g(uid, period)
                                // For a non-ad period, g fills the period, and the position is
                                // shifted by its e. For example, d = 5,000 and e = 2,000 give
                                // 7,000.
                                position = d + period.e
                            } else {
                                position = (h0Var.e as z0_2).d
                            }
                        }
                    } else {
                        // With no discontinuity flagged, the position keeps the unset marker and
                        // b0 is told there is no discontinuity.
                        position = -9223372036854775807L
                        discontinuity = false
                    }
                    // D is cleared before b0 runs, so a flagged discontinuity is reported once
                    // only.
                    d0Var.D = false
                    d0Var.b0(h0Var.e as z0_2, 1, discontinuity, d0Var.C, position, -1)
                }
                return Unit
            }

            3 -> {
                val context = target as Context
                val initializationConfig = arg as InitializationConfig
                MobileAds.initialize(context.applicationContext, initializationConfig, (AdapterInitListener()))
                return Unit
            }

            // A null arg makes ArrayDeque.offer throw NullPointerException. a() runs only after
            // the runnable has been queued.
            8 -> {
                val queue = target as androidx.lifecycle.i
                val runnable = arg as Runnable?
                if (!(queue.d as ArrayDeque<Runnable?>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
                return Unit
            }

            // The list is walked under the k lock, and its size is read once before the loop, so
            // each element present at that point gets c(iVar, false).
            12 -> {
                val dVar = target as androidx.work.impl.d_2
                val iVar = arg as androidx.work.impl.model.j_2?
                synchronized(dVar.k) {
                    val j = dVar.j
                    val size = j.size
                    var i2 = 0
                    while (i2 < size) {
                        val o = j.get(i2)
                        i2++
                        (o as androidx.work.impl.a_2).c(iVar, false)
                    }
                }
                return Unit
            }

            4 -> {
                ((target as OnAdapterInitializationCompleteListener))
                    .onAdapterInitializationComplete(arg as InitializationStatus)
                return Unit
            }

            // Builds a three-line error message: the invalid-format text, the expected format
            // taken from arg, and an example made by formatting the time from i0.f() with
            // dateFormat. Spaces in the last two lines are replaced by non-breaking spaces, so a
            // line cannot wrap inside them.
            24 -> {
                val formatter = target as com.google.android.material.datepicker.h_2
                val text = arg as String
                val textInputLayout: TextInputLayout = formatter.a
                val dateFormat: DateFormat = formatter.c
                val context = textInputLayout.context
                val invalid = context.getString(R.string.mtrl_picker_invalid_format)
                val str =
                    String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_use),
                        text.replace(' ', '\u00a0'),
                    )
                val example =
                    String.format(
                        context.getString(
                            R.string.mtrl_picker_invalid_format_example,
                        ),
                        (dateFormat.format(Date(com.google.android.material.datepicker.i0.f().timeInMillis)))
                            .replace(' ', '\u00a0'),
                    )
                textInputLayout.o(
                    invalid +
                        "\n" +
                        str +
                        "\n" +
                        example,
                )
                // a() on the formatter runs after the error text has been passed to the layout.
                formatter.a()
                return Unit
            }

            20 -> {
                com.vungle.ads.internal.ui.z.a(
                    (target as com.vungle.ads.internal.ui.view.n_2?),
                    (arg as String?),
                )
                return Unit
            }

            5 -> {
                val activity = target as ComponentActivity
                val c1 = (arg as androidx.activity.i0)
                // The observer is built from c1 and the activity, and the activity's own lifecycle
                // holds it.
                activity.lifecycle.addObserver(androidx.activity.f_2(0, c1, activity))
                return Unit
            }

            else -> {
                kotlinx.coroutines.channels.n_2.h(
                    target as kotlinx.coroutines.channels.s_2,
                    arg as com.google.firebase.remoteconfig.a_2?,
                )
                return Unit
            }
        }
    }
}
