/*
 * Lets one object serve as the callback for whichever single-method interface a caller expects,
 * with each override casting [target] to the type it needs. Only onResult, construct, the
 * Task-based then, execute and invoke branch on [kind], and every kind they do not list falls into
 * their else branch; the other overrides ignore kind. A kind paired with the wrong target type
 * fails only when the callback fires, as a ClassCastException. The execute branches work on the
 * event store's database inside a transaction that is marked successful only after its whole body
 * finishes.
 */
package app.dispatch

import dramerex.my0
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.y2_2
import androidx.media3.common.Metadata
import app.callbacks.ValueCallback
import app.eventstore.DroppedEventReader
import app.eventstore.EventQueue
import app.eventstore.LocalEventStore
import app.eventstore.MetricsStore
import app.forms.FormError
import app.forms.FormErrorListener
import logging.AppLog
import app.media.ListenerEvent
import app.remote.ConfigSnapshot
import app.result.ResultCallback
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperCallback
import app.sqlite.OpenHelperFactory
import app.subtitles.CueBatch
import app.supply.ValueSupplier
import app.sync.CriticalWork
import app.telemetry.EventBatch
import app.transport.TransportTarget
import app.upload.Uploader
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.elvalio.itelmobiledialer.service.fcm.FCMRegistrationIntentService
import com.elvalio.numberverification.authentication.ChoiceActivity
import com.elvalio.numberverification.authentication.NumberVerificationActivity
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] holds the object it acts on.
 */
class DispatchCallback(
    @JvmField val target: Any?,
    val kind: Int,
) : CriticalWork,
    FormErrorListener,
    OnCompleteListener<Any?>,
    ListenerEvent,
    OpenHelperFactory,
    OnUserEarnedRewardListener,
    ValueCallback,
    SuccessContinuation<Any?, Any?>,
    androidx.core.view.c0_2,
    ValueSupplier,
    com.google.android.material.internal.b_2,
    com.google.common.base.c0_2,
    Continuation<Any?, Any?>,
    ObjectConstructor<Any?>,
    ResultCallback {
    override fun onResult(
        p0: Any?,
    ) {
        // Kind 28 expects a ChoiceActivity target, and every other kind is treated as a
        // NumberVerificationActivity.
        when (kind) {
            28 -> {
                val activity: Activity = (target as ChoiceActivity)
                val result = p0 as ActivityResult
                // Only the result code is passed back, with no data Intent, before the activity
                // closes itself.
                activity.setResult(result.a)
                activity.finish()
            }

            else -> {
                val activity = (target as NumberVerificationActivity)
                val result = p0 as ActivityResult
                // This branch passes back the activity's phoneNumber under the "PHONE_NUMBER"
                // extra along with the same result code.
                activity.setResult(
                    result.a,
                    Intent().putExtra("PHONE_NUMBER", activity.phoneNumber),
                )
                activity.finish()
            }
        }
    }

    override fun a(
        p: com.google.common.base.d0_2?,
        seq: CharSequence?,
    ): Iterator<String> = com.google.common.base.y_2(p, seq, (target as com.google.common.base.d_2))

    override fun o(
        v: View?,
        insets: y2_2?,
    ): y2_2? {
        return com.vungle.ads.internal.ui.l_2.a(target as com.vungle.ads.internal.ui.l_2, v, insets)
    }

    override fun c() {
        val d = (target as com.google.android.material.textfield.v_2).d
        androidx.appcompat.app.z.r(d, d.contentDescription)
    }

    override fun onUserEarnedReward(p0: RewardItem) {
        my0.a(target as my0, p0)
    }

    override fun onComplete(
        p0: Task<Any?>,
    ) {
        val service = (target as FCMRegistrationIntentService)
        try {
            // Reading result throws if the task did not succeed, and the catch below only prints
            // the stack trace, so the stored id stays as it was.
            val `object` = p0.result as String?
            AppLog.log.debug("FirebaseInstanceIDService got refreshed token:  %s", `object`)
            AppLog.log.info("FCM Registration Token:  %s", `object`)
            // The token is written only when it is non-null and differs from the value stored
            // under "gcm_registration_id", which avoids rewriting an unchanged token.
            if (`object` != null &&
                !service.getSharedPreferences(
                    "MobileDialer",
                    0,
                ).getString("gcm_registration_id", "").equals(`object`)
            ) {
                // apply() queues the write asynchronously, so this returns before the value
                // reaches disk.
                service.getSharedPreferences(
                    "MobileDialer",
                    0,
                ).edit().putString("gcm_registration_id", `object`).apply()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener(
        p0: FormError?,
    ) {
        (target as com.unity3d.ads.adplayer.a_2).g(p0)
    }

    override fun createHelper(
        p0: com.google.android.material.internal.a_2,
    ): OpenHelper {
        val context = (target as Context)
        val name = p0.d as String?
        val callback = p0.e as OpenHelperCallback
        // A null or empty name is rejected before any helper is built, so no helper is created
        // without a file name.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return androidx.sqlite.db.framework.g_2(context, name, callback, true, true)
    }

    /**
     * Kind 26 runs the target Constructor with no arguments. Any other kind allocates an instance
     * of the target Class through UnsafeAllocator, which runs no constructor, so the new object's
     * fields keep their default values.
     */
    override fun construct(): Any? =
        when (kind) {
            26 ->
                (target as Constructor<*>).newInstance()

            else ->
                com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(target as Class<*>)
        }

    /**
     * The incoming task is ignored. Kind 24 returns the Task produced by the Callable, which lets
     * the chain wait on it. Kind 23 only counts the latch down and returns null. Every other kind
     * runs the Runnable and returns a task that has already completed with null.
     */
    override fun then(
        p0: Task<Any?>,
    ): Any? {
        when (kind) {
            24 ->
                return (target as Callable<*>).call() as Task<*>

            23 -> {
                (target as CountDownLatch).countDown()
                return null
            }

            else -> {
                (target as Runnable).run()
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * The argument is ignored, and the target is returned as an already-completed task; a target
     * that is not a ConfigSnapshot throws here, before any task exists.
     */
    override fun then(
        p0: Any?,
    ): Task<Any?> = Tasks.forResult(target as ConfigSnapshot)

    /**
     * Kind 1 reads the dropped-event counts, kind 2 removes events older than the configured age,
     * kind 3 clears the dropped counts and records the upload time, and any other kind walks the
     * transport targets.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val store = (target as MetricsStore) as LocalEventStore
                // The builder is given these starting values and handed to DroppedEventReader
                // together with the empty map.
                val builder = androidx.work.impl.model.n_2()
                builder.a_5 = null
                builder.b = ArrayList<Any?>()
                builder.c = null
                builder.d = ""
                val map = HashMap<Any?, Any?>()
                val db: SQLiteDatabase = store.database()
                val args = emptyArray<String>()
                val sql =
                    """
                    SELECT log_source, reason, events_dropped_count FROM log_event_dropped
                    """.trimIndent()
                // setTransactionSuccessful is reached only if readCursor returns, so if reading
                // throws, endTransaction in the finally block rolls the transaction back.
                db.beginTransaction()
                try {
                    val cursor = db.rawQuery(sql, args)
                    val reader = DroppedEventReader(store, 2, map, builder)
                    val batch = LocalEventStore.readCursor(cursor, reader) as EventBatch
                    db.setTransactionSuccessful()
                    return batch
                } finally {
                    db.endTransaction()
                }
            }

            2 -> {
                val store = (target as EventQueue) as LocalEventStore
                // The cutoff is the current time minus the maximum age. For example, a time of
                // 1,000,000 and a maxEventAgeMs of 600,000 give a cutoff of 400,000, and only rows
                // with timestamp_ms below that are counted and deleted.
                val num = store.clock.time() - store.config.maxEventAgeMs
                val db = store.database()
                val builder = Reason.MESSAGE_TOO_OLD
                db.beginTransaction()
                try {
                    // The same bound argument feeds both the count query and the delete inside one
                    // transaction, so the counts recorded as dropped match the rows removed.
                    val args = arrayOf(num.toString())
                    val sql =
                        """
                        SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name
                        """.trimIndent()
                    val cursor: Cursor = db.rawQuery(sql, args)
                    try {
                        // Each row is one transport's count of old events, taken from column 0,
                        // and its name, taken from column 1. Each count is recorded with the
                        // MESSAGE_TOO_OLD reason.
                        while (cursor.moveToNext()) {
                            val i = cursor.getInt(0)
                            val str = cursor.getString(1)
                            store.recordDropped(i, builder, str)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = db.delete(
                        "events",
                        "timestamp_ms < ?",
                        args,
                    )
                    db.setTransactionSuccessful()
                    // The number of deleted rows is the result, and it becomes visible only after
                    // endTransaction commits.
                    return deleted
                } finally {
                    db.endTransaction()
                }
            }

            3 -> {
                val store = (((target as Uploader).metricsStore) as MetricsStore) as LocalEventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping last_metrics_upload_ms share one
                    // transaction, so both are committed or neither is.
                    val statement = database.compileStatement("DELETE FROM log_event_dropped")
                    statement.execute()
                    val statement2 =
                        database.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                                store.clock.time(),
                        )
                    statement2.execute()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                val k = target as androidx.work.impl.model.n_2
                // Each TransportTarget returned by inDatabase is passed to k.c's w together with 1
                // and false; nothing is returned.
                val contexts = ((k.b as EventQueue) as LocalEventStore).inDatabase(
                    androidx.privacysandbox.ads.adservices.appsetid.c_2(
                        23,
                    ),
                ) as Iterable<TransportTarget>
                for (it in contexts) {
                    (k.c as com.google.common.reflect.w_2).w(it, 1, false)
                }
                return null
            }
        }
    }

    override fun get(): Any? = com.bumptech.glide.b_2((target as com.bumptech.glide.c_2), 0)

    override fun invoke(
        p0: Any?,
    ) {
        // Each kind calls a different listener method on p0 with the target: kind 8 passes the
        // target itself as media metadata, kind 9 passes cues, kind 10 passes metadata read from
        // field a.I of the target, and any other kind calls onMetadata.
        when (kind) {
            8 ->
                ((p0 as androidx.media3.common.g0_2).onMediaMetadataChanged((target as androidx.media3.common.a0_2)))

            9 ->
                ((p0 as androidx.media3.common.g0_2).onCues((target as CueBatch)))

            10 ->
                ((p0 as androidx.media3.common.g0_2)
                    .onMediaMetadataChanged(((target as androidx.media3.exoplayer.a0_2).a.I)))

            else ->
                (p0 as androidx.media3.common.g0_2).onMetadata(target as Metadata)
        }
    }
}
