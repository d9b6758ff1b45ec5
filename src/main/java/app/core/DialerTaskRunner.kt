/*
 * Bundles several unrelated callback bodies in one class: the constructor used fixes type and
 * fills the two untyped slots owner and extra, and each overridden method casts those slots back
 * to the types it expects. Only accept reads type, sending a sign-in request over a parcel when it
 * is 3 and registering a location listener for every other value; the other overrides use owner
 * and extra directly. The binder constructor picks a messenger wrapper from the interface
 * descriptor, and the carousel constructor requires its two arguments in order. Calling a method
 * on an instance built for another role can throw at the first cast.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.util.Log

import androidx.activity.p0_2

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.auth_api.zba
import com.google.android.gms.internal.auth_api.zbat
import com.google.android.gms.internal.auth_api.zbau
import com.google.android.gms.internal.auth_api.zbax
import com.google.android.gms.internal.auth_api.zbc
import com.google.android.gms.internal.auth_api.zbv
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.zzo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.GenericIdpActivity
import com.elvalio.itelmobiledialer.database.DialerDatabase

import g0.a1
import g0.o0

import java.util.Objects

import kotlinx.coroutines.g0_2

import t1.s_2

import t3.a0_2
import t3.b0_2
import t3.d0_2

/**
 * Shared implementation of several callbacks; [type] tells which one an instance serves.
 */
class DialerTaskRunner : RemoteCall<Api.AnyClient, Any?>, fd.b_2, ic.a_2, a0_2,
    OnCompleteListener<Any?> {

    /**
     * Role selector set by every constructor; accept is the only method that branches on it.
     */
    val type: Int

    /**
     * First untyped slot; its real type depends on the constructor, such as a Messenger, the
     * strategy array, the database or the sign-in activity.
     */
    var owner: Any? = null

    /**
     * Second untyped slot paired with owner; it stays null after the messenger descriptor or the
     * owner-first constructor.
     */
    var extra: Any? = null

    /**
     * Both slots stay null.
     */
    constructor(type: Int) {
        this.type = type
    }

    /**
     * accept's type 3 branch expects owner to be a zbat and extra a GetSignInIntentRequest or
     * null.
     */
    constructor(type: Int, owner: Any?, extra: Any?) {
        this.type = type
        this.owner = owner
        this.extra = extra
    }

    /**
     * Takes owner before type, unlike the three-argument form, and leaves extra null.
     */
    constructor(owner: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.extra = null
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        type = 8
        val descriptor = binder.interfaceDescriptor
        if (descriptor != null && descriptor == "android.os.IMessenger") {
            owner = Messenger(binder)
            extra = null
        } else if (descriptor != null && descriptor == "com.google.android.gms.iid.IMessengerCompat") {
            extra = zzd(binder)
            owner = null
        } else {
            // A null or unknown descriptor is logged and rejected with RemoteException, so no
            // instance is built for it.
            Log.w(
                "MessengerIpcClient",
                "Invalid interface descriptor: $descriptor"
            )
            throw RemoteException()
        }
    }

    /**
     * The strategies are kept for e, and a new a1 goes into extra, which e uses last.
     */
    constructor(strategies: Array<ic.a_2>) {
        type = 7
        owner = strategies
        extra = a1()
    }

    constructor(database: DialerDatabase) {
        type = 0
        owner = database
        extra = EntityInserter(2)
    }

    /**
     * play registers the animator in a fresh set kept in extra, so starting that set starts the
     * animator.
     */
    constructor(animator: Animator) {
        type = 1
        owner = null
        val set = AnimatorSet()
        extra = set
        set.play(animator)
    }

    constructor(extractor: d0_2) {
        type = 9
        extra = extractor
        // The same l3.f_2 over a 4-byte array is reused by a for every entry it reads.
        owner = l3.f_2(ByteArray(4), 4)
    }

    constructor(first: com.google.android.material.carousel.j_2, second: com.google.android.material.carousel.j_2) {
        type = 5
        // First a must not exceed second a; for example 5 and 3 throw, while 3 and 3 pass.
        if (!(first.a <= second.a)) throw IllegalArgumentException()
        owner = first
        extra = second
    }

    override fun a(data: t1.n_2) {
        val arrayLitos = extra as d0_2
        var negative1 = arrayLitos.g
        var negative2 = owner as l3.f_2
        // Continues only when the first t() returns 0 and the second has bit 0x80 set; the second
        // call happens only when the first is 0.
        if (data.t() != 0 || (data.t() and 0x80) == 0) {
            return
        }
        data.G(6)
        // Whole entries only: for example 10 gives 2 loops and the 2 leftover are not read.
        val loops = data.a() / 4
        // Each 4-byte entry: a 16-bit number, 3 skipped bits, then a 13-bit id.
        for (i in 0 until loops) {
            data.e(0, 4, negative2.b)

            negative2.q(0)
            val end = negative2.i(16)
            negative2.t(3)
            // A zero 16-bit value reads past the 13 id bits without recording anything.
            if (end == 0) {
                negative2.t(13)
            } else {
                val int = negative2.i(13)
                // Only the first sighting of an id adds a b0_2 and increments m, so duplicates
                // leave the count unchanged.
                if (negative1[int] == null) {
                    negative1.put(int, b0_2(o0(arrayLitos, int)))
                    arrayLitos.m += 1
                }
            }
        }
        // Runs after the loop, so key 0 never remains even if an entry added it.
        negative1.remove(0)
    }

    override fun b(adjuster: s_2?, output: n2.o_2?, generator: com.google.android.material.navigation.j_2?) {}

    /**
     * Arrays of 1024 or fewer come back unchanged. Larger ones go to strategy index 0 only, since
     * the loop runs once, and a result still above 1024 goes to the a1 in extra. For example, 2000
     * elements trimmed to 900 return those 900.
     */
    override fun e(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }

        val strategies = owner as Array<ic.a_2>
        var trimmed: Array<StackTraceElement> = elements
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.e(elements)
        }
        return if (trimmed.size > 1024) {
            (extra as a1).e(trimmed)
        } else {
            trimmed
        }
    }

    /**
     * Every call builds new p0_2, handler and m_2 objects; the context comes from owner's k_2 and
     * the coroutine context from the provider in extra.
     */
    override fun get(): Any {
        val k = owner as com.google.android.play.integrity.internal.k_2
        val context = k.a as Context
        val lazy = extra as fd.c_2
        val newCoroutineContext = lazy.get() as kotlin.coroutines.i
        var x = 3
        val x2 = p0_2(x)
        val handler = ad.c_2(x2, 1)
        val from = g0_2.c(newCoroutineContext)
        val firebaseSessionsDependencies = com.google.firebase.sessions.m_2(context, 0)
        val settingsProvider = com.google.firebase.sessions.settings.h_2.a
        return com.google.firebase.sessions.n_2.a(settingsProvider, handler, from, firebaseSessionsDependencies)
    }

    /**
     * On failure it logs and calls v() on the activity. On success it opens the task's Uri in a
     * custom tab when a custom-tabs service exists, otherwise in a browser.
     */
    override fun onComplete(task: Task<Any?>) {
        val localIntentHandler = (owner as GenericIdpActivity)
        if (!task.isSuccessful) {
            android.util.Log.e("GenericIdpActivity", "Could not build the IDP Sign In link.", task.exception)
            localIntentHandler.v()
            return
        }
        val intentHandler = (extra as String?)
        val logger = GenericIdpActivity.e
        // This action-only VIEW intent is resolved only to check that some activity handles VIEW;
        // if none does, the flow ends with v() as on failure.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val packageManager = localIntentHandler.packageManager
        val resolveActivity = packageManager.resolveActivity(intent, 0)
        if (resolveActivity != null) {
            val queryIntentServices = localIntentHandler.packageManager
                .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
            // A null or empty service list sends the Uri to the plain browser path instead.
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                val builder = r.i().a()
                android.util.Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
                builder.a(localIntentHandler, (task.result as Uri))
            } else {
                val intent2 = Intent("android.intent.action.VIEW", (task.result as Uri))
                // extra supplies the browser application id and may be null.
                intent2.putExtra("com.android.browser.application_id", intentHandler)
                android.util.Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
                // NO_HISTORY keeps the sign-in page out of the back stack, and NEW_TASK starts it
                // in its own task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                localIntentHandler.startActivity(intent2)
            }
        } else {
            android.util.Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
            localIntentHandler.v()
        }
    }

    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        when (type) {
            3 -> {
                val signInApi = owner as zbat
                val authClient = client as zbau
                val callback: IInterface = com.google.android.gms.internal.auth_api.e_2(signInApi, source)
                val iInterface: zba = authClient.service as zbv
                val pendingIntentRequest = extra as GetSignInIntentRequest?
                authClient.context
                zbax.a
                ComplianceOptions.CREATOR
                ComplianceOptions.Builder()
                val options = ComplianceOptions(-1, -1, 0, true)
                ApiMetadata.CREATOR
                val builder = ApiMetadata.Builder()
                builder.a = options
                val options2: ApiMetadata = builder.a()
                // The write order, token then callback binder then request then metadata, is the
                // layout the receiver reads, so it must not be reordered.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(iInterface.b)
                zbc.a
                parcel.writeStrongBinder(callback.asBinder())
                zbc.b(parcel, pendingIntentRequest)
                zbc.b(parcel, options2)
                // Passes code 3 and the filled parcel to v0; source is completed through the
                // callback written above.
                iInterface.v0(3, parcel)
            }

            else -> {
                // Every type other than 3 lands here, so client is treated as zzdz and owner as
                // the listener.
                val locationClient = client as zzdz
                zzbi.l
                val listener = owner as com.google.android.gms.internal.location.c_2
                val request = extra as LocationRequest?
                val holder = listener.zza()
                val listenerKey = holder.b
                // A null listener key throws here before any registration is touched.
                Objects.requireNonNull(listenerKey)
                val claimRemoteBinder = locationClient.g(zzo.b)
                // Holding f's lock makes the lookup and the insert one step for concurrent
                // registrations on the same key.
                synchronized(locationClient.f) {
                    var pair = locationClient.f.get(listenerKey) as com.google.android.gms.internal.location.l_2?
                    val pair2: com.google.android.gms.internal.location.l_2

                    // An existing entry is reused only when claimRemoteBinder is false: holder is
                    // pushed into it and pair is cleared. Otherwise a new l_2 replaces any entry
                    // for the key, and pair keeps the previous one.
                    if (pair != null && !claimRemoteBinder) {
                        pair.b.a(holder)
                        pair2 = pair
                        pair = null
                    } else {
                        pair2 = com.google.android.gms.internal.location.l_2(listener)
                        locationClient.f.put(listenerKey, pair2)
                    }
                    if (claimRemoteBinder) {
                        val service = locationClient.service as zzv
                        val key = listenerKey.a()
                        // Y receives both the replaced entry, or null, and the new one inside
                        // zzee.
                        service.Y(
                            zzee(2, pair, pair2, null, key), request,
                            com.google.android.gms.internal.location.f_2(null, source)
                        )
                    } else {
                        val service = locationClient.service as zzv
                        val internalRequest = zzeg(request, null, false, false, false, false, Long.MAX_VALUE)
                        val callback = com.google.android.gms.internal.location.d_2(source, pair2)
                        val key2 = listenerKey.a()
                        service.d0(zzei(1, internalRequest, null, pair2, null, callback, key2))
                    }
                }
            }
        }
    }
}
