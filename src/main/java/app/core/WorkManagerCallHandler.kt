/*
 * Bundles several unrelated callbacks behind one holder with two fields. Each constructor fills
 * first and second, and the methods cast those fields to the types they need, so a method whose
 * casts don't match the stored values throws ClassCastException. The Context constructor puts a
 * WorkManager in second. enqueueOneOff and enqueuePeriodic then build a request whose input data
 * comes from buildInputData, add constraints, backoff, tag and policies, and enqueue it as unique
 * work. The other methods measure an ExtendedFloatingActionButton against its parent, route byte
 * transforms by input size, turn a site-key lookup into a cached reCAPTCHA client task, and read a
 * flag map that is loaded once under a lock.
 */
package app.core

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.v_2
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.clearcut.d_2
import com.google.android.gms.internal.clearcut.zzab
import com.google.android.gms.internal.clearcut.zzae
import com.google.android.gms.internal.firebase_auth_api.q1
import com.google.android.gms.internal.firebase_auth_api.z0_2
import com.google.android.gms.internal.firebase_auth_api.zzaib
import com.google.android.gms.internal.firebase_auth_api.zzt
import com.google.android.gms.internal.firebase_auth_api.zzw
import com.google.android.gms.internal.measurement.k1
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbw
import com.google.firebase.sessions.m0_2
import com.google.firebase.sessions.u0_2
import com.google.firebase.sessions.v0_2
import com.elvalio.itelmobiledialer.database.DialerDatabase

import crypto.ByteTransform
import cryptoimpl.LargeInputTransform
import cryptoimpl.SmallInputTransform

import dev.sytetia.workmanager.BackgroundWorker
import dev.sytetia.workmanager.pigeon.BackoffPolicy
import dev.sytetia.workmanager.pigeon.ExistingPeriodicWorkPolicy
import dev.sytetia.workmanager.pigeon.ExistingWorkPolicy
import dev.sytetia.workmanager.pigeon.OutOfQuotaPolicy

import fab.FabDimensions
import inject.ValueFactory
import inject.ValueProvider
import phenotype.FlagLookup
import taskconvert.TaskConverters
import taskmodel.OneOffTaskRequest
import taskmodel.PeriodicTaskRequest
import ui.ButtonMeasure
import workdata.DataChecks

import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.TimeUnit

class WorkManagerCallHandler : FabDimensions, d_2<Any?>, k1, OnCompleteListener<Any?>, ValueFactory<Any?>,
    ByteTransform, Continuation<Any?, Any?> {

    /**
     * Set by every constructor and never reassigned; its meaning depends on which constructor
     * built the instance.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Parameter order is swapped relative to the first constructor; the Boolean only separates the
     * two overloads' signatures.
     */
    constructor(second: Any?, first: Any?, reversed: Boolean) {
        this.second = second
        this.first = first
    }

    constructor(database: DialerDatabase) {
        this.first = database
        this.second = IndexedCallback(4)
    }

    /**
     * The enqueue methods need an instance built here, because they cast second to WorkManager.
     * WorkManager.getInstance throws IllegalStateException if WorkManager has not been initialized
     * for the app.
     */
    constructor(context: Context) {
        this.first = context
        this.second = WorkManager.getInstance(context)
    }
    
    companion object {
        /**
         * Stored without the payload_ prefix, so a caller key cannot overwrite it: a user key
         * named DART_TASK becomes payload_DART_TASK.
         */
        private const val DART_TASK_KEY = "dev.sytetia.workmanager.DART_TASK"
        
        /**
         * Builds input data from task parameters and Dart task identifier.
         * @param dartTask The Dart callback identifier
         * @param inputData Optional task-specific parameters
         * @return WorkManager input data object
         */
        @JvmStatic
        fun buildInputData(dartTask: String, inputData: Map<String, Any?>?): Data {
            val dataBuilder = mutableMapOf<String, Any?>(
                DART_TASK_KEY to dartTask
            )
            
            // Each value is stored under "payload_" plus its key. For example, {"id": 5, "tags":
            // listOf("a", 1)} yields payload_id=5 and payload_tags=["a"], because arrays and lists
            // keep only their String elements. A ByteArray becomes a boxed Array<Byte>. A null
            // value falls into the else branch, where value!! throws NullPointerException before
            // the message is built.
            inputData?.forEach { (key, value) ->
                when (value) {
                    is String -> dataBuilder["payload_$key"] = value
                    is Boolean -> dataBuilder["payload_$key"] = value
                    is Int -> dataBuilder["payload_$key"] = value
                    is Long -> dataBuilder["payload_$key"] = value
                    is Float -> dataBuilder["payload_$key"] = value
                    is Double -> dataBuilder["payload_$key"] = value
                    is Array<*> -> dataBuilder["payload_$key"] = value.filterIsInstance<String>().toTypedArray()
                    is List<*> -> dataBuilder["payload_$key"] = value.filterIsInstance<String>().toTypedArray()
                    is ByteArray -> dataBuilder["payload_$key"] = value.toTypedArray()
                    else -> throw IllegalArgumentException("Unsupported payload type for key '$key': ${value!!.javaClass.simpleName}. Consider converting it to a supported type.")
                }
            }
            
            // Any exception from DataChecks.verify propagates to the caller, so no work request is
            // built from data that fails the check.
            return Data(dataBuilder).also {
                DataChecks.verify(it)
            }
        }
    }

    /**
     * Requires first to be a zzg and second a String. The change is made on the object returned by
     * c() on first, and that object is what gets returned.
     */
    override fun a(argument: zzao): zzg {
        val copy = (first as zzg).c()
        copy.f(second as String, argument)
        return copy
    }

    @Throws(GeneralSecurityException::class)
    override fun compute(length: Int, data: ByteArray): ByteArray {
        // The size check is inclusive: 64 bytes go to the SmallInputTransform in first, and 65
        // bytes go to the LargeInputTransform in second. The length argument is passed through
        // unchanged either way.
        if (data.size <= 64) {
            return (first as SmallInputTransform).compute(length, data)
        }
        return (second as LargeInputTransform).compute(length, data)
    }
    
    /**
     * Enqueues a one-time background task with the specified configuration.
     * @param request Configuration parameters for the one-off task
     */
    fun enqueueOneOff(request: OneOffTaskRequest) {
        // The steps run in a fixed order: input data, initial delay, constraints, optional
        // backoff, optional tag, optional expedited policy, then build and unique enqueue. All the
        // builder settings must come before build().
        val uniqueName = request.uniqueName
        val additionalTag = request.tag
        val payload = request.inputData
        val dartTask = request.taskName
        
        // A null payload passes null to buildInputData, so the Data holds only the task key. A
        // null initial delay becomes 0 seconds, so the work is eligible as soon as its constraints
        // hold.
        val oneOffTaskBuilder = OneTimeWorkRequest
            .Builder(BackgroundWorker::class.java)
            .setInputData(
                buildInputData(
                    dartTask = dartTask,
                    inputData = payload?.let { TaskConverters.toInputMap(it) }
                )
            )
            .setInitialDelay(request.initialDelaySeconds ?: 0L, TimeUnit.SECONDS)
        
        val constraintsConfig = request.constraintsConfig
        // Without a constraints config, TaskConverters.DEFAULT_CONSTRAINTS is used, so the request
        // always has constraints set.
        val constraints = if (constraintsConfig != null) {
            TaskConverters.toConstraints(constraintsConfig)
        } else {
            TaskConverters.DEFAULT_CONSTRAINTS
        }
        oneOffTaskBuilder.setConstraints(constraints)
        
        val backoffPolicyConfig = request.backoffPolicyConfig
        if (backoffPolicyConfig != null) {
            val backoffDelayMillis = backoffPolicyConfig.backoffDelayMillis
            val backoffPolicy = backoffPolicyConfig.backoffPolicy
            // Backoff is set only when both the policy and the delay are present; if either is
            // missing, WorkManager's default backoff stays in effect.
            if (backoffPolicy != null && backoffDelayMillis != null) {
                val policy = when (backoffPolicy) {
                    BackoffPolicy.EXPONENTIAL -> androidx.work.BackoffPolicy.EXPONENTIAL
                    BackoffPolicy.LINEAR -> androidx.work.BackoffPolicy.LINEAR
                }
                // The delay is taken as milliseconds. WorkManager raises values below its
                // 10-second minimum to that minimum.
                oneOffTaskBuilder.setBackoffCriteria(policy, backoffDelayMillis, TimeUnit.MILLISECONDS)
            }
        }
        
        additionalTag?.let { oneOffTaskBuilder.addTag(it) }
        
        val outOfQuotaPolicy = request.outOfQuotaPolicy
        // setExpedited is called only when a policy is given; otherwise the request is regular
        // work. With DROP_WORK_REQUEST, an expedited request made while the app's expedited quota
        // is used up is dropped instead of running as normal work.
        if (outOfQuotaPolicy != null) {
            val policy = when (outOfQuotaPolicy) {
                OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST ->
                    androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                OutOfQuotaPolicy.DROP_WORK_REQUEST -> androidx.work.OutOfQuotaPolicy.DROP_WORK_REQUEST
            }
            oneOffTaskBuilder.setExpedited(policy)
        }

        val oneOffTask = oneOffTaskBuilder.build()
        // Fails with ClassCastException unless the instance came from the Context constructor.
        val workManager = second as WorkManager
        
        // Both APPEND and UPDATE map to APPEND_OR_REPLACE. The new work is chained after existing
        // unfinished work with the same name, or replaces that chain if it failed or was
        // cancelled. A null policy uses TaskConverters.DEFAULT_EXISTING_WORK_POLICY.
        val workPolicy = when (request.existingWorkPolicy) {
            ExistingWorkPolicy.APPEND -> androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE
            ExistingWorkPolicy.KEEP -> androidx.work.ExistingWorkPolicy.KEEP
            ExistingWorkPolicy.REPLACE -> androidx.work.ExistingWorkPolicy.REPLACE
            ExistingWorkPolicy.UPDATE -> androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE
            null -> TaskConverters.DEFAULT_EXISTING_WORK_POLICY
        }
        workManager
            .beginUniqueWork(
                uniqueName,
                workPolicy,
                oneOffTask
            ).enqueue()
        
        // The converted payload and the timestamp are not used further
        payload?.let { TaskConverters.toInputMap(it) }
        System.currentTimeMillis()
    }
    
    /**
     * Enqueues a periodic background task with the specified configuration.
     * @param request Configuration parameters for the periodic task
     */
    fun enqueuePeriodic(request: PeriodicTaskRequest) {
        val uniqueName = request.uniqueName
        val payload = request.inputData
        val additionalTag = request.tag
        val dartTask = request.taskName
        val frequencySeconds = request.frequencySeconds
        // A missing flex interval becomes 300 seconds. For example, with a frequency of 900
        // seconds the work may run in the last five minutes of each fifteen-minute period.
        // WorkManager raises intervals below its minimums of fifteen minutes and five minutes.
        val flexIntervalSeconds = request.flexIntervalSeconds ?: 300L
        
        val periodicTaskBuilder = PeriodicWorkRequest
            .Builder(
                BackgroundWorker::class.java,
                frequencySeconds,
                TimeUnit.SECONDS,
                flexIntervalSeconds,
                TimeUnit.SECONDS
            )
            .setInputData(
                buildInputData(
                    dartTask = dartTask,
                    inputData = payload?.let { TaskConverters.toInputMap(it) }
                )
            )
            .setInitialDelay(request.initialDelaySeconds ?: 0L, TimeUnit.SECONDS)
        
        // Constraints, backoff and tag follow the same rules as the one-off path.
        val constraintsConfig = request.constraintsConfig
        val constraints = if (constraintsConfig != null) {
            TaskConverters.toConstraints(constraintsConfig)
        } else {
            TaskConverters.DEFAULT_CONSTRAINTS
        }
        periodicTaskBuilder.setConstraints(constraints)
        
        val backoffPolicyConfig = request.backoffPolicyConfig
        if (backoffPolicyConfig != null) {
            val backoffDelayMillis = backoffPolicyConfig.backoffDelayMillis
            val backoffPolicy = backoffPolicyConfig.backoffPolicy
            if (backoffPolicy != null && backoffDelayMillis != null) {
                val policy = when (backoffPolicy) {
                    BackoffPolicy.EXPONENTIAL -> androidx.work.BackoffPolicy.EXPONENTIAL
                    BackoffPolicy.LINEAR -> androidx.work.BackoffPolicy.LINEAR
                }
                periodicTaskBuilder.setBackoffCriteria(policy, backoffDelayMillis, TimeUnit.MILLISECONDS)
            }
        }
        
        additionalTag?.let { periodicTaskBuilder.addTag(it) }
        
        // Unlike the one-off path, there is no out-of-quota step; WorkManager's builder rejects
        // expedited periodic requests.
        val periodicTask = periodicTaskBuilder.build()
        val workManager = second as WorkManager
        
        // UPDATE changes the existing periodic work in place and keeps its schedule, whereas
        // REPLACE cancels it and starts a new period. A null policy uses
        // TaskConverters.DEFAULT_EXISTING_PERIODIC_WORK_POLICY.
        val workPolicy = when (request.existingPeriodicWorkPolicy) {
            ExistingPeriodicWorkPolicy.KEEP -> androidx.work.ExistingPeriodicWorkPolicy.KEEP
            ExistingPeriodicWorkPolicy.REPLACE -> androidx.work.ExistingPeriodicWorkPolicy.REPLACE
            ExistingPeriodicWorkPolicy.UPDATE -> androidx.work.ExistingPeriodicWorkPolicy.UPDATE
            null -> TaskConverters.DEFAULT_EXISTING_PERIODIC_WORK_POLICY
        }
        workManager.enqueueUniquePeriodicWork(
            uniqueName,
            workPolicy,
            periodicTask
        )
        
        // The converted payload and the timestamp are not used further
        payload?.let { TaskConverters.toInputMap(it) }
        System.currentTimeMillis()
    }

    /**
     * Reads both providers on every call, first before second, and builds a new m0_2 from the two
     * values.
     */
    override fun get(): Any? {
        val first = (first as ValueProvider<*>).get() as u0_2
        val second = (second as ValueProvider<*>).get() as v0_2
        return m0_2(first, second)
    }

    /**
     * The h0 value -1 (MATCH_PARENT) fills the parent's inner height, unless the parent isn't a
     * View or wraps its own height; in those cases the measured button height is used. For
     * example, a 200 px parent with 8 px padding top and bottom and 4 px margins gives 200 - 8 - 8
     * - 4 - 4 = 176.
     */
    override fun getHeight(): Int {
        val measured: View = (first as ButtonMeasure).button as ExtendedFloatingActionButton
        val button = second as ExtendedFloatingActionButton
        val heightSetting = button.h0
        if (heightSetting == -1) {
            if (button.parent !is View) {
                return measured.measuredHeight
            }
            val parent = button.parent as View
            val layoutParams = parent.layoutParams
            if (layoutParams != null && layoutParams.height == -2) {
                return measured.measuredHeight
            }
            val paddingTop = parent.paddingTop
            val padding = parent.paddingBottom + paddingTop
            val buttonParams = button.layoutParams
            val margins = if (buttonParams is ViewGroup.MarginLayoutParams) {
                buttonParams.topMargin + buttonParams.bottomMargin
            } else {
                0
            }
            return parent.height - margins - padding
        }
        // 0 and -2 (WRAP_CONTENT) fall back to the measured height; any other value is returned as
        // a fixed size.
        if (heightSetting != 0 && heightSetting != -2) {
            return heightSetting
        }
        return measured.measuredHeight
    }

    override fun getPaddingEnd(): Int {
        return (second as ExtendedFloatingActionButton).b0
    }

    override fun getPaddingStart(): Int {
        return (second as ExtendedFloatingActionButton).a0
    }

    /**
     * Has no setting check: width always tries the parent's inner width. A 400 px parent with 16
     * px side padding and no margins gives 400 - 32 = 368. The source width is used when there is
     * no View parent or the parent wraps its width.
     */
    override fun getWidth(): Int {
        val source = first as ButtonMeasure
        val button: View = second as ExtendedFloatingActionButton
        if (button.parent !is View) {
            return source.getWidth()
        }
        val parent = button.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return source.getWidth()
        }
        val paddingLeft = parent.paddingLeft
        val padding = parent.paddingRight + paddingLeft
        val buttonParams = button.layoutParams
        val margins = if (buttonParams is ViewGroup.MarginLayoutParams) {
            buttonParams.leftMargin + buttonParams.rightMargin
        } else {
            0
        }
        return parent.width - margins - padding
    }

    /**
     * Width is always MATCH_PARENT. An h0 of 0 becomes WRAP_CONTENT, and any other value, -1
     * included, is passed through as the height.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val heightSetting = (second as ExtendedFloatingActionButton).h0
        return ViewGroup.LayoutParams(-1, if (heightSetting == 0) -2 else heightSetting)
    }

    /**
     * Removes the completion source in second from first's collection e while holding first's lock
     * f, so this removal is serialized with other code that locks f.
     */
    override fun onComplete(task: Task<Any?>) {
        val owner = first as com.google.android.play.integrity.internal.d_2
        val completionSource = second as TaskCompletionSource<*>
        synchronized(owner.f) {
            owner.e.remove(completionSource)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed task becomes a failed Task whose zzbw carries the original exception's message;
        // the exception itself is not passed on.
        if (!task.isSuccessful) {
            val exception = task.exception
            Preconditions.h(exception)
            val message = exception!!.message
            Preconditions.h(message)
            return Tasks.forException<Any?>(zzbw(message))
        }
        val result = task.result as zzaib
        val siteKeyPath = result.a
        if (z0_2.v(siteKeyPath)) {
            val text = "No Recaptcha Enterprise siteKey configured for tenant/project " + (first as String?)
            return Tasks.forException<Any?>(zzbw(text))
        }
        // The site-key path is cut at '/' characters, and only a result of exactly four parts
        // yields a key, the fourth. For example, "projects/p/keys/k" gives "k", while "keys/k"
        // gives two parts and so null. A null or empty key is returned as an "Invalid siteKey
        // format" error.
        val separator = q1('/')
        val splitterConfig = zzw()
        splitterConfig.a = separator
        val parts = zzt(splitterConfig).b(siteKeyPath)
        val siteKey: String? = if (parts.size != 4) {
            null
        } else {
            parts[3] as String?
        }
        if (TextUtils.isEmpty(siteKey)) {
            val text = "Invalid siteKey format " + siteKeyPath
            return Tasks.forException<Any?>(Exception(text))
        }
        // Level 4 is Log.INFO, so the success message appears only when INFO logging is enabled
        // for the RecaptchaHandler tag.
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (first as String?))
        }
        val handler = second as v_2
        val firebaseApp = handler.d as com.google.firebase.g_2
        firebaseApp.a()
        val application = firebaseApp.a as Application
        // The client task is returned without being awaited. siteKey!! cannot throw here because
        // an empty or null key was rejected above.
        val clientTask: Task<RecaptchaTasksClient> = Recaptcha.fetchTaskClient(application, siteKey!!)
        val cacheOwner = second as v_2
        val tenant = first as String?
        synchronized(cacheOwner.a_5) {
            cacheOwner.c = result
            @Suppress("UNCHECKED_CAST")
            (cacheOwner.b_4 as HashMap<String?, Any?>)[tenant] = clientTask
            return clientTask
        }
    }

    /**
     * When zzae.d() holds and the debug_disable_caching flag is true, the map is reloaded on every
     * call and never stored. Otherwise the cached map e is used.
     */
    override fun zzp(): Any? {
        val flag = first as zzae
        val registry = second as zzab
        var map: Map<*, *>? = if (zzae.d() &&
            (zzae.b(FlagLookup("gms:phenotype:phenotype_flag:debug_disable_caching")) as Boolean)
        ) {
            registry.a()
        } else {
            registry.e
        }
        // Double-checked loading: e is read again under lock d, so concurrent callers load the map
        // at most once and all see the stored result.
        if (map == null) {
            synchronized(registry.d) {
                map = registry.e
                if (map == null) {
                    val loaded = registry.a()
                    map = loaded
                    registry.e = loaded
                }
            }
        }
        // A map that is still null is treated as empty, so a missing map or a missing key returns
        // null.
        return (map ?: Collections.EMPTY_MAP)[flag.b] as String?
    }
}
