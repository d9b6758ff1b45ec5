/*
 * Holds one untyped target plus an integer kind and implements many unrelated callback, factory
 * and driver interfaces on top of them. Each constructor stores the object that one group of
 * methods later casts target back to, such as a scroll view, engine, profile-install receiver,
 * logger, latch, open helper or state flow. A method therefore only works on an instance built
 * with the matching target type; a mismatched one fails at the cast. Kind is read only by the two
 * menu callbacks. The shared mutable state is the public target field and the companion's cached
 * instance.
 */
package app.dispatch4

import accessibility.ViewCommand
import analytics.AnalyticsConnector
import analytics.AnalyticsConnectorImpl
import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.r0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.g0_2
import androidx.core.widget.NestedScrollView
import androidx.datastore.core.b0_2
import androidx.datastore.core.i0
import androidx.datastore.core.k0_2
import androidx.lifecycle.d0_2
import androidx.media3.common.c0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import app.ads2.ConcatHelper
import app.callbacks.BundleCallback
import app.dispatch.DispatchCallback
import kotlin.Function1
import app.http.interceptor.HttpContext
import app.tasks.ConsentInfoListener
import auth.AuthState
import client.AuthenticationStrategy
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.internal.consent_sdk.zzv
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.reflect.w_2
import com.elvalio.commons.logging.LogFactory
import com.elvalio.commons.logging.impl.Jdk14Logger
import com.elvalio.http.Header
import com.elvalio.http.HttpHost
import com.elvalio.http.auth.AuthProtocolState
import com.elvalio.http.auth.MalformedChallengeException
import com.elvalio.http.impl.auth.AuthSchemeBase
import com.elvalio.itelmobiledialer.util.PageNavigator
import consent.DebugSettings
import consent.RechargeController
import contexts.ContextAdapter
import di.InstanceFactory
import glideengine.EngineSource
import inject.Provider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.PrintStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import java.util.Queue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.MutableStateFlow
import media.platform.RequestParameters
import app.util.MediaUtil
import menu.MenuCallback
import menu.MenuModel
import pool.ObjectFactory
import response.HttpResponse
import sqlitedriver.DatabaseConnection
import sqlitedriver.DatabaseDriver
import sqliteframework.OpenHelper
import store.CodeHolder
import support.FeatureCheck
import util.Args
import widget.SizeSpec

/**
 * Target is a public var, so constructors and callers may replace it after construction. Kind is
 * fixed at construction; dispatchMenuItem and onMenuOpened compare it with 5, and every other
 * method ignores it.
 */
class TaggedDelegate(@JvmField var target: Any?, @JvmField val kind: Int) : BundleCallback, MenuCallback, androidx.core.view.j_2, androidx.profileinstaller.c_2, DatabaseDriver, ViewCommand, SizeSpec, InstanceFactory, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, FeatureCheck, ObjectFactory {

    /**
     * The object is wrapped in a WeakReference, so this delegate does not keep it reachable on its
     * own; kind is 14.
     */
    constructor(d0: d0_2) : this(WeakReference(d0), 14)

    companion object {

        @JvmStatic
        fun getInstance(activity: android.content.Context): TaggedDelegate {
            if (instance == null) {
                instance = TaggedDelegate(activity)
            }
            return instance!!
        }

        @JvmField
        var instance: TaggedDelegate? = null
    }

    /**
     * On API 35 and above target becomes a g0_2 built from the view, otherwise f_2(2); kind is 10
     * in both cases.
     */
    constructor(view: NestedScrollView) : this( if (Build.VERSION.SDK_INT >= 35) g0_2(view) else androidx.work.impl.model.f_2(2),10)

    constructor(context: Context) : this(com.bumptech.glide.f_2.W(context), 4)

    /**
     * Target starts null and is then chosen by type: 13 gets an empty AtomicReference, 25 stays
     * null, 27 gets a one-count latch, 28 gets CodeHolder(23), and any other value, for example 3,
     * gets a MutableStateFlow seeded with k0_2.b, which getCurrentState and setState then work on.
     */
    constructor(type: Int) : this(null, type) {

        when (type) {
            13 -> target = AtomicReference(null)
            25 -> Unit
            27 -> target = CountDownLatch(1)
            28 -> target = CodeHolder(23)
            else -> target = MutableStateFlow<Any?>(k0_2.b)
        }
    }

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 23)

    constructor(openHelper: OpenHelper) : this(openHelper, 19)

    constructor(supportCode: androidx.media3.common.e_2) : this(null,16) {
        // The attributes start with content type 0, flags 0 and usage 1, and two more settings are
        // applied through helper calls only on API 29+ and API 32+, so those calls never run on
        // older releases.
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = MediaUtil.sdkInt

        if (sdkInt >= 29) {
            androidx.media3.common.c_2.a(builder, 1)
        }

        if (sdkInt >= 32) {
            androidx.media3.common.d_2.a(builder, 0)
        }

        target = builder.build()
    }

    /**
     * A null log falls back to a JDK logging logger named after this class; the diagnostic stream
     * read inside the block is not used further. Kind is 0.
     */
    constructor(protocol: com.elvalio.commons.logging.Log?) : this(protocol ?: kotlin.run {
        val printStream: PrintStream = LogFactory.diagnosticStream
        Jdk14Logger(TaggedDelegate::class.java.getName())
    },0)

    fun onPageChanged(position: Int) {}

    /**
     * Kind 5 always answers false without touching target. Otherwise target must be an
     * ActionMenuView, and the result is true only if its A listener exists and the item is
     * selected.
     */
    override fun dispatchMenuItem(menu: MenuModel, item: MenuItem): Boolean {
         when (kind) {
             5 -> return false
             else -> {
                 val listener = (target as ActionMenuView).A
                 var handled = false
                 if (listener != null) {
                     val toolbar = listener.target
                     toolbar as Toolbar
                     val menuHostHelper = toolbar.G
                     var selected = false
                     selected = if (menuHostHelper.a(item)) {
                         true
                     } else {
                         val callback = toolbar.I
                         if (callback != null) callback.a.b.onMenuItemSelected(0, item) else false
                     }
                     if (selected) {
                         handled = true
                     }
                 }

                 return handled
             }
         }
    }

    fun onScrolled(position: Int, offset: Float) {
    }

    /**
     * A zero value returns false with no side effect. Any other value first stops the running
     * animation through k(), then passes the value truncated toward zero to h. For example 2.7f
     * sends 2, and 0.5f still returns true while sending 0.
     */
    override fun b(f: Float): Boolean {
        return if (f == 0.0f) {
            false
        } else {
            k()
            (target as NestedScrollView).h(f.toInt())
            true
        }
    }

    override fun j(): Float {
        // Returns the negation of the scroll view's k() result.
        return -(target as NestedScrollView).k()
    }

    override fun k() {
        (target as NestedScrollView).d.abortAnimation()
    }

    fun onScrollStateChanged(state: Int) {
    }

    override fun createEngineJob(): Any {
        // Each call builds a new j_2 from the engine's c and d fields; the casts to EngineSource
        // and w_2 must hold.
        val engine = target as com.bumptech.glide.load.engine.m_2
        return com.bumptech.glide.load.engine.j_2(engine.c as EngineSource, engine.d as w_2)

    }

    override fun d() {
        // Only logs the diagnostic; no result code is recorded.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun e(code: Int, throwable: Any?) {
        // Codes are mapped to constant names; 9 and anything outside 1..11 get an empty message.
        // Code 9, for example, logs "" at debug level and is still passed to setResultCode.
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Results 6, 7 and 8 are failures and carry a throwable.
        if (code == 6 ||
            code == 7 ||
            code == 8) {
            // A non-null throwable that is not a Throwable makes this cast throw before anything
            // is logged.
            Log.e("ProfileInstaller", message, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(code);
    }

    override fun isSupported(): Boolean {
        // Answers true unconditionally, whatever the target or kind.
        return true
    }

    override fun onMenuOpened(menu: MenuModel) {
        // Kind 5 reports the panel closed for feature 108 if a.a.s() is true. Otherwise it reports
        // the menu opened only when onPreparePanel(0, null, menu) agrees. Other kinds forward to
        // the ActionMenuView's v callback if one is set.
        when (kind) {
            5 -> {
                val mWindowCallback = (target as r0_2).b
                if ((target as r0_2).a.a.s()) {
                    mWindowCallback.onPanelClosed(108, menu)
                } else {
                    if (mWindowCallback.onPreparePanel(0, null, menu)) {
                        mWindowCallback.onMenuOpened(108, menu)
                    }
                }
            }
            else -> {
                val v = (target as ActionMenuView).v
                if (v != null) {
                    v.onMenuOpened(menu)
                }
            }
        }
    }

    override fun accept(bundle: Bundle?) {
        // The connector must be the concrete implementation; the bundle is logged as event "_ae"
        // under origin "clx" and may be null.
        val analytics = target as AnalyticsConnector
        analytics as AnalyticsConnectorImpl
        analytics.logEvent("clx", "_ae", bundle)
    }

    override fun get(): Any {
        // Takes the provider's value, requires it to be a Context and returns its package name.
        return (target as Provider).get().let { it as Context }.getPackageName()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).getMeasuredHeight()
    }

    override fun getPaddingEnd(): Int {
        // Padding end and start come from the button's b0 and a0 fields, not from the view's own
        // padding.
        return (target as ExtendedFloatingActionButton).b0
    }

    override fun createDefaultLayoutParams(): ViewGroup.LayoutParams {
        // Both dimensions use -2, the WRAP_CONTENT value of ViewGroup.LayoutParams.
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).a0
    }

    override fun getWidth(): Int {
        // Swaps the view's real horizontal padding for a0 and b0. Example: measured 200, padding
        // 16 and 16, a0 24, b0 20 gives 200 − 32 + 44 = 212.
        val floatingActionButton = (target as ExtendedFloatingActionButton)
        return floatingActionButton.getMeasuredWidth() - floatingActionButton.getPaddingStart() - floatingActionButton.getPaddingEnd() +
                floatingActionButton.a0 + floatingActionButton.b0
    }

    override fun moveToPreviousPage(view: View): Boolean {
        // The view must be a ViewPager2. The page requested is one before its d field, for example
        // d 3 asks for page 2; no lower bound is applied here, so d 0 asks for -1.
        view as ViewPager2
        val int = view.d - 1
        (target as PageNavigator).goToPage(int)
        return true

    }

    override fun openSqliteDatabase(fileName: String): DatabaseConnection {
        // A helper with a name accepts the request if the full paths or the parts after the last
        // '/' match, so a configured "/data/db/app.db" accepts "app.db". A helper with no name
        // accepts only ":memory:". On success the helper's writable database is wrapped.
        val driver = target as OpenHelper
        val databaseName = driver.getDatabaseName()
        if (databaseName != null) {
            if (databaseName != fileName &&
                databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')) {
                throw IllegalArgumentException(
                    "This driver is configured to open a database named '" +
                        driver.getDatabaseName() + "' but '" +
                        fileName + "' was requested.")
            }
        } else if (fileName != ":memory:") {
            throw IllegalArgumentException(ConcatHelper.concat(
                "This driver is configured to open an in-memory database but " +
                "a file-based named '", fileName, "' was requested.") as String)
        }
        return androidx.sqlite.driver.a_2(driver.getWritableDatabase())
    }

    /**
     * Decides whether a challenge response should be answered. It returns true when the current
     * scheme continues a handshake or a fresh set of options is selected. It returns false when
     * nothing can be tried, leaving authState in FAILURE, reset, or unchanged in FAILURE.
     */
    fun handleAuthChallenge(host: HttpHost, response: HttpResponse, authStrategy: AuthenticationStrategy, authState: AuthState, context: HttpContext): Boolean {

        val logger = target as com.elvalio.commons.logging.Log

        return try {
            if (logger.isDebugEnabled()) {
                logger.debug(host.toHostString() + " requested authentication")
            }
            val strategy = authStrategy as AuthenticationStrategyImpl
            val map: Map<String?, Header?> = strategy.getChallenges(response)
            // A response with no challenges ends the attempt without changing authState.
            if (map.isEmpty()) {
                logger.debug("Response contains no authentication challenges")
                return false
            }
            val scheme: AuthSchemeBase? = authState.authScheme
            val state: AuthProtocolState? = authState.state
            // Being mid-challenge with no scheme counts as failure: the strategy is told, the
            // state is reset, and it is marked FAILURE.
            if (scheme == null && (state == AuthProtocolState.CHALLENGED || state == AuthProtocolState.HANDSHAKE
                        )
            ) {
                logger.debug("Auth scheme is null")
                strategy.authFailed(host, context)
                authState.reset()
                authState.setState(AuthProtocolState.FAILURE)
                return false
            }
            if (scheme != null && (state == AuthProtocolState.CHALLENGED || state == AuthProtocolState.HANDSHAKE || state == AuthProtocolState.UNCHALLENGED)) {
                // The challenge is looked up under the scheme name lowercased with Locale.ROOT, so
                // a scheme named "Basic" needs a "basic" key in the map.
                val authChallenge = map[scheme.getSchemeName().lowercase(
                    Locale.ROOT)]
                if (authChallenge != null) {
                    logger.debug("Authorization challenge processed")
                    scheme.processChallenge(authChallenge)
                    // A scheme that is already complete yet is challenged again has failed. An
                    // incomplete one moves to HANDSHAKE and returns true to send another round.
                    return if (scheme.isComplete) {
                        logger.debug("Authentication failed")
                        strategy.authFailed(host, context)
                        authState.reset()
                        authState.setState(AuthProtocolState.FAILURE)
                        false
                    } else {
                        authState.setState(AuthProtocolState.HANDSHAKE)
                        true
                    }
                } else {
                    // No challenge for the current scheme: the state is reset and control falls
                    // through to selecting new options.
                    authState.reset()
                }
            } else if (state == AuthProtocolState.SUCCESS) {
                // A previously successful state is reset so the new challenge is handled through
                // fresh selection; FAILURE instead stops with false.
                authState.reset()
            } else if (state == AuthProtocolState.FAILURE) {
                return false
            }
            // A non-empty option queue moves the state to CHALLENGED and clears scheme and
            // credentials, so the next request picks from these options.
            val authOptions =
                strategy.select(
                    map, host, response, context)
            if (!authOptions.isEmpty()) {
                if (logger.isDebugEnabled()) {
                    logger.debug(
                        "Selected authentication options: $authOptions"
                    )
                }
                authState.setState(AuthProtocolState.CHALLENGED)
                Args.notEmpty(authOptions, "Queue of auth options")
                authState.authOptions = authOptions
                authState.authScheme = null
                authState.credentials = null
                return true
            } else {
                return false
            }
        } catch (ex: MalformedChallengeException) {
            // A malformed challenge is logged at warn level, the state is reset, and the method
            // gives up with false.
            if (logger.isWarnEnabled()) {
                logger.warn("Malformed challenge: " + ex.message)
            }
            authState.reset()
            return false
        }

    }

    /**
     * All three task outcomes count the latch down once. With the one-count latch from type 27,
     * the first outcome releases waiters, and later calls leave the count at zero.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    @Throws(ClassNotFoundException::class)
    fun createPredicateProxy(lambda: kotlin.jvm.internal.ClassReference, handler: Function1<Any?, Boolean>): Any {
        // The local handler shadows the parameter. Predicate is loaded at run time through the
        // target class loader, and a ClassNotFoundException propagates if that loader lacks it.
        val handler = androidx.window.core.e_2(lambda, handler, 1)
        val loader = target as ClassLoader
        val predicateClass = loader.loadClass("java.util.function.Predicate")
        return Proxy.newProxyInstance(loader, arrayOf(predicateClass), handler)
    }

    /**
     * A response carrying the strategy's challenge code returns true, and if authState was SUCCESS
     * those credentials are reported as failed. Any other code returns false and moves CHALLENGED
     * or HANDSHAKE to SUCCESS, leaves SUCCESS as it is, and sets every other state to
     * UNCHALLENGED.
     */
    fun handleAuthResponse(host: HttpHost, response: HttpResponse, authStrategy: AuthenticationStrategy, authState: AuthState, context: HttpContext): Boolean {

        val tag1 = target as com.elvalio.commons.logging.Log
        val strategy = authStrategy as AuthenticationStrategyImpl
        return if (response.getStatusLine().getStatusCode() == strategy.challengeCode) {
            tag1.debug("Authentication required")
            if (authState.state === AuthProtocolState.SUCCESS) {
                strategy.authFailed(host, context)
            }
            true
        } else {
            when (authState.state) {
                AuthProtocolState.SUCCESS -> return false
                AuthProtocolState.CHALLENGED, AuthProtocolState.HANDSHAKE -> {
                    tag1.debug("Authentication succeeded")
                    authState.setState(AuthProtocolState.SUCCESS)
                    val scheme = authState.authScheme
                    val cache = strategy.log
                    Args.notNull(host, "Host")
                    Args.notNull(scheme, "Auth scheme")
                    val clientContext = ContextAdapter.adapt(context)
                    // Only completed Basic schemes are cached for reuse.
                    if (scheme.isComplete) {
                        val type = scheme.getSchemeName()
                        if (type.equals("Basic", ignoreCase = true)) {
                            // The cache lives in the context attribute "http.auth.auth-cache"; it
                            // is created and stored on first use so later requests in the same
                            // context share it.
                            var tag = clientContext.getAttribute(
                                BasicAuthCache::class.java,
                                "http.auth.auth-cache"
                            ) as BasicAuthCache?
                            if (tag == null) {
                                tag = BasicAuthCache()
                                clientContext.setAttribute(
                                    tag,
                                    "http.auth.auth-cache"
                                )
                            }
                            if (cache.isDebugEnabled()) {
                                cache.debug("Caching '" + scheme.getSchemeName() + "' auth scheme for $host")
                            }
                            val logger = tag.log
                            // The scheme is stored as Java-serialized bytes under the host's key.
                            // An IOException is logged and leaves no entry; a non-serializable
                            // scheme is skipped with only a debug message.
                            if (scheme is Serializable) {
                                try {
                                    val buf = ByteArrayOutputStream()
                                    val outStream = ObjectOutputStream(buf)
                                    outStream.writeObject(scheme)
                                    outStream.close()
                                    tag.map[tag.getKey(host)] = buf.toByteArray()
                                } catch (ex: IOException) {
                                    if (logger.isWarnEnabled()) {
                                        logger.warn("Unexpected I/O error while serializing auth scheme", ex)
                                    }
                                }
                            } else if (logger.isDebugEnabled()) {
                                logger.debug("Auth scheme " + scheme.javaClass + " is not serializable")
                            }
                        }
                    }
                    false
                }
                else -> {
                    authState.setState(AuthProtocolState.UNCHALLENGED)
                    false
                }
            }
        }
    }

    /**
     * Returns e_2.f with first argument 0 when the MIME type is null or rejected by c0_2.f, 4 for
     * the image types listed below, and 1 otherwise. For example "image/avif" on API 33 falls out
     * of the when and returns f(1, 0, 0, 0).
     */
    fun supportsFormat(format: androidx.media3.common.n_2): Int {
        val mimeType = format.m
        if (mimeType != null && c0_2.f(mimeType)) {
            val sampleMimeType = format.m
            val sdkInt = MediaUtil.sdkInt
            // AVIF and HEIC/HEIF need newer platform versions; the rest is always decodable.
            when (sampleMimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return androidx.media3.exoplayer.e_2.f(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return androidx.media3.exoplayer.e_2.f(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return androidx.media3.exoplayer.e_2.f(4, 0, 0, 0)
            }
            return androidx.media3.exoplayer.e_2.f(1, 0, 0, 0)
        }
        return androidx.media3.exoplayer.e_2.f(0, 0, 0, 0)
    }

    fun loadConsentForm(activity: Activity, callback: com.unity3d.ads.adplayer.a_2) {
        // Builds debug settings with b set to 1 and two fixed strings added to c, then wraps them
        // in a RechargeController and RequestParameters.
        val Public = com.bumptech.glide.load.engine.m_2(activity)
        Public.b = 1
        (Public.c as ArrayList<Any?>).add("729D1DD2FEDD938310BEF36B1AF4BFE4")
        (Public.c as ArrayList<Any?>).add("0F651ADC69CDD68D6104E9DBAE66E988")
        val parameters: DebugSettings = Public.a()
        var rechargeController = RechargeController()
        (rechargeController as RechargeController).debugSettings = parameters
        val consentRequestParameters0 = RequestParameters(rechargeController)
        val instance = target as zzj
        val successListener = ConsentInfoListener(3, activity, callback)
        val failureListener = DispatchCallback(callback, 5)
        // Only g is written while holding d's monitor; i and the timestamp appended to the queue
        // are set after the lock is released.
        synchronized(instance.d) { instance.g = true }
        instance.i = consentRequestParameters0
        (instance.f.f.get() as Queue<Any?>).add(
            System.currentTimeMillis())
        // The request runs on the requester's executor, and its result reaches the callback
        // through the success and failure listeners built above.
        val requester = instance.b
        val
                player: zzv = zzv(requester, activity, consentRequestParameters0, successListener, failureListener)

        (requester.executor as Executor).execute(player)
    }

    fun getCurrentState(): i0 {
        // The flow's current value must be an i0, or the cast throws.
        return (target as MutableStateFlow<*>).value as i0
    }

    fun setState(newState: i0) {
        val target = target as MutableStateFlow<Any?>

        // Example of the rules: if the current value is a d_2 with a = 5, a new state with a = 3
        // leaves it unchanged and one with a = 6 replaces it. A t_2 is never replaced, and any
        // other unexpected value throws NoWhenBranchMatchedException.
        while(true) {
            val current = target.value
            val currentState = current as i0?
            var next: i0?
            // A pending state is only replaced by a newer one; a final state is kept.
            if (currentState !is b0_2 && currentState != k0_2.b) {
                if (currentState is androidx.datastore.core.d_2) {
                    if (newState.a <= currentState.a) {
                        next = currentState
                    } else {
                        next = newState
                    }
                }
                else {
                    if (currentState !is androidx.datastore.core.t_2) {
                        throw NoWhenBranchMatchedException()
                    }

                    next = currentState
                }
            } else {
                next = newState
            }

            // compareAndSet fails if another writer changed the value after it was read; the loop
            // then re-reads and reapplies the rules to the fresh value.
            if (target.compareAndSet(current, next)) {
                break
            }
        }
    }

}
