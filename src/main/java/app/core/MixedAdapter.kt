/*
 * MixedAdapter implements several unrelated interfaces, and each method reads the untyped fields
 * owner and state as the type its own role needs. One group of methods runs a pending list of
 * functions once and combines their futures. Others keep a two-way enum map or decrypt zip data in
 * place with a rolling key. The rest cover AdColony requests, ciphertext routed by length, media
 * load events remapped and posted to a handler, MediaCodec wrappers and one shared SoundPool per
 * audio attribute set. Since the fields are recast per call, an instance only works through the
 * methods that match the values it was given, and other calls fail their casts.
 */
package app.core

import android.media.MediaCodec
import android.media.SoundPool
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import androidx.media3.exoplayer.u0_2
import androidx.media3.exoplayer.v0_2
import androidx.media3.exoplayer.x0_2
import androidx.media3.exoplayer.y0_2

import com.adcolony.sdk.r2
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.firebase_auth_api.zzsz
import com.google.android.gms.internal.firebase_auth_api.zzta
import com.google.android.gms.internal.firebase_auth_api.zztc
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.zztp
import com.google.android.gms.internal.measurement.zzxd
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.b0_2
import com.google.common.util.concurrent.b1_2
import com.google.common.util.concurrent.q1
import com.google.common.util.concurrent.z0_2

import h2.c0_2
import h2.o_2
import h2.t_2
import h2.x_2

import java.io.IOException
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.util.Collections

import net.lingala.zip4j.exception.ZipException

import t1.r_2

class MixedAdapter :
    c0_2,
    b2.f_2,
    ud.c_2,
    zzsz,
    b0_2<Any?>,
    d2.i,
    oi.b_2 {
    /**
     * Its type depends on the role: a zztp in call, the reverse map in addMapping and build, a
     * c7.g_2 in a and n, a zztc for long inputs in c, a y0_2 whose j receives media events, a
     * d2.b_2 in h, and the SoundPool cache map in createSoundPool.
     */
    @JvmField
    var owner: Any? = null

    /**
     * A second slot whose type depends on the role: in call it starts null and then caches the
     * taken list, in decryptByte it holds key state that every byte advances, and in resolvePair
     * it holds the x0_2 whose periods and offset are applied.
     */
    @JvmField
    var state: Any? = null

    constructor(owner: Any?, state: Any?) {
        this.owner = owner
        this.state = state
    }

    /**
     * Leaves both fields null, so they must be assigned before any method that casts them to a
     * non-null type, or that cast throws.
     */
    constructor()

    override fun call(): ListenableFuture<Any?> {
        val uninitializedLists = owner as zztp
        val name = "${uninitializedLists.a}"
        uninitializedLists.h.a("Initialize $name", zzxd.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS).use { flow ->
            // Take the pending list once; later calls reuse it
            synchronized(uninitializedLists.g) {
                // The null check runs under lock g, so only one caller moves list i into state,
                // and it leaves an empty list in i for any other adapter that calls on the same
                // zztp.
                if (state == null) {
                    state = uninitializedLists.i
                    uninitializedLists.i = Collections.EMPTY_LIST
                }
            }
            val arrayList = ArrayList<ListenableFuture<Any?>>((state as List<*>).size)
            val input = n4_2(owner as zztp)
            for (element in state as List<*>) {
                val c0 = element as com.google.common.util.concurrent.c0_2<Any?, Any?>
                // A throw from one function is caught and b1_2.d of the exception goes into the
                // list in its place, so the list stays as long as state and later functions still
                // run.
                try {
                    arrayList.add(c0.apply(input))
                } catch (e: Exception) {
                    arrayList.add(b1_2.d(e))
                }
            }
            // ImmutableList.copyOf copies the futures, so later changes to arrayList would not
            // reach z0_2.
            val allFutures = z0_2<Any?>(true, ImmutableList.copyOf(arrayList))
            val callback = com.google.android.gms.internal.measurement.a_2(this, 2)
            // The callback is attached with q1.f() as executor, and the result is both given to
            // flow.b and returned; returning inside use closes flow afterwards.
            val marked = allFutures.a(q1.f(), callback)
            flow.b(marked)
            return marked as ListenableFuture<Any?>
        }
    }

    /**
     * Writes key to element in state and element to key in owner; adding a key again replaces its
     * forward entry, but the earlier element stays in owner.
     */
    fun addMapping(key: Enum<*>, element: Any?) {
        (state as HashMap<Any?, Any?>)[key] = element
        (owner as HashMap<Any?, Any?>)[element] = key
    }

    /**
     * unmodifiableMap wraps the maps as read-only views, not copies, so mappings added later
     * through addMapping still show in the built object.
     */
    fun build(): androidx.work.impl.model.c_2 {
        return androidx.work.impl.model.c_2(
            Collections.unmodifiableMap(state as HashMap<Any?, Any?>),
            Collections.unmodifiableMap(owner as HashMap<Any?, Any?>),
        )
    }

    /**
     * Decrypts buffer in place from offset for length bytes and returns length; length 0 returns 0
     * and leaves buffer untouched. Since decryptByte advances shared key state, calls must cover
     * the stream in order and never repeat a byte.
     */
    @Throws(ZipException::class)
    override fun d(
        offset: Int,
        length: Int,
        buffer: ByteArray,
    ): Int {
        // Negative length is rejected up front; without this check, offset until offset + length
        // would just be an empty range and the bad length would pass unnoticed.
        if (length < 0) {
            throw ZipException("invalid length specified to decrpyt data")
        }

        for (i in offset until offset + length) {
            buffer[i] = decryptByte(buffer[i])
        }

        return length
    }

    /**
     * A null or empty zone is reported as error 101 to the b listener of owner, and the method
     * returns before any SDK call is made.
     */
    override fun a() {
        val owner = owner as c7.g_2
        val adZone = state as String?

        if (TextUtils.isEmpty(adZone)) {
            val error =
                AdColonyMediationAdapter.createAdapterError(
                    101,
                    "Missing or invalid Zone ID.",
                )
            Log.e(
                AdColonyMediationAdapter.TAG,
                error.message,
            )
            owner.b.onFailure(error)
            return
        }

        r2.g()
        val adOptions =
            r2.f(
                owner.c,
            )

        com.adcolony.sdk.g_2.i(
            c7.f_2.X(),
        )

        c7.f_2.X()
        // The owner is stored under its zone in the shared map g before the request below, and it
        // is held through a WeakReference, so the map entry alone does not keep it reachable.
        c7.f_2.g.put(adZone, WeakReference(owner))
        com.adcolony.sdk.g_2.g(adZone, c7.f_2.X(), adOptions)
    }

    @Throws(GeneralSecurityException::class)
    override fun c(v: Int, input: ByteArray): ByteArray {
        return if (input.size <= 64) {
            (state as zzta).c(v, input)
        } else {
            (owner as zztc).c(v, input)
        }
    }

    /**
     * Each media event method here does the same three steps: it remaps window and period through
     * resolvePair, drops the event when that gives null, and otherwise posts a runnable built from
     * the pair to j of owner through c.
     */
    override fun e(windowIndex: Int, mediaPeriodId: x_2?, header: t_2) {
        val pair = resolvePair(windowIndex, mediaPeriodId) ?: return
        ((owner as y0_2).j as r_2).c(androidx.fragment.app.c_2(this, 3, pair, header))
    }

    /**
     * b, g and k all build u0_2, and only the last argument, 0, 1 or 2, tells their events apart.
     */
    override fun b(
        windowIndex: Int,
        mediaPeriodId: x_2?,
        loadEventInfo: o_2,
        mediaLoadData: t_2,
    ) {
        val pair = resolvePair(windowIndex, mediaPeriodId) ?: return
        ((owner as y0_2).j as r_2).c(u0_2(this, pair, loadEventInfo, mediaLoadData, 0))
    }

    override fun g(
        windowIndex: Int,
        mediaPeriodId: x_2?,
        loadEventInfo: o_2,
        mediaLoadData: t_2,
    ) {
        val pair = resolvePair(windowIndex, mediaPeriodId) ?: return
        ((owner as y0_2).j as r_2).c(
            u0_2(
                this,
                pair,
                loadEventInfo,
                mediaLoadData,
                1,
            ),
        )
    }

    override fun f(
        windowIndex: Int,
        mediaPeriodId: x_2?,
        loadEventInfo: o_2,
        mediaLoadData: t_2,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        // v0_2 also carries the IOException and the wasCanceled flag.
        val pair = resolvePair(windowIndex, mediaPeriodId) ?: return
        ((owner as y0_2).j as r_2).c(
            v0_2(
                this,
                pair,
                loadEventInfo,
                mediaLoadData,
                error,
                wasCanceled,
                0,
            ),
        )
    }

    override fun k(windowIndex: Int, mediaPeriodId: x_2?, loadEventInfo: o_2, mediaLoadData: t_2) {
        val pair = resolvePair(windowIndex, mediaPeriodId) ?: return
        ((owner as y0_2).j as r_2).c(u0_2(this, pair, loadEventInfo, mediaLoadData, 2))
    }

    /**
     * Creates the codec by name and wraps it with a queuer and the HandlerThread from state;
     * configuring runs only after the wrapper exists, so a failure at any step can be cleaned up
     * in the catch.
     */
    @Throws(IOException::class)
    override fun h(configuration: d2.h_2): d2.c_2 {
        val name = configuration.a.a
        var firstInputSurface: d2.c_2? = null
        var dequeueInputSurface: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            dequeueInputSurface = MediaCodec.createByCodecName(name)
            val configure: MediaCodec = dequeueInputSurface

            val format = configuration.c
            val sdkInt = t1.t_2.a
            val queuer: d2.k_2
            val flags: Int
            // Below SDK 34 this always takes d2.e_2 with flags 0; at 34 it does so unless h
            // accepts format.m; from 35 it always uses com.facebook.ads.a_2 with flags 4. For
            // example sdkInt 34 with h true takes the second branch.
            if (sdkInt < 34 || sdkInt < 35 && !androidx.media3.common.c0_2.h(format.m)) {
                queuer = d2.e_2(configure, (owner as d2.b_2).get() as HandlerThread)
                flags = 0
            } else {
                queuer = com.facebook.ads.a_2(configure, 25)
                flags = 4
            }
            val threadSyncCallback = (state as d2.b_2).get() as HandlerThread
            firstInputSurface = d2.c_2(configure, threadSyncCallback, queuer)
            Trace.endSection()

            d2.c_2.a(
                firstInputSurface,
                configuration.b,
                configuration.d,
                configuration.e,
                flags,
            )

            return firstInputSurface
        } catch (e: Exception) {
            // Releases whichever object exists: only the raw codec if the wrapper was never built,
            // otherwise the wrapper built around that codec. The original exception is then
            // rethrown.
            if (firstInputSurface == null) {
                if (dequeueInputSurface != null) {
                    dequeueInputSurface.release()
                }
            } else {
                firstInputSurface.release()
            }

            throw e
        }
    }

    /**
     * Logs the error and passes the same object to the b listener of owner, the same path that the
     * empty-zone check in a uses.
     */
    override fun n(adError: AdError) {
        Log.w(AdColonyMediationAdapter.TAG, adError.message)

        (owner as c7.g_2).b.onFailure(adError)
    }

    /**
     * A later call with equal attributes finds the key and does nothing; a new pool allows up to
     * 32 streams, and its load listener gets both this adapter and the g_2 wrapper.
     */
    fun createSoundPool(context: xyz.lanreria.audioplayers.a_2) {
        val audioAttributes = context.a()

        // One SoundPool per distinct set of audio attributes
        if (!(owner as HashMap<Any?, Any?>).containsKey(audioAttributes)) {
            val soundPool =
                SoundPool
                    .Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(32)
                    .build()

            (state as xyz.lanreria.audioplayers.c_2).b(
                "Create SoundPool with $audioAttributes",
            )

            val audioStreamManager = xyz.lanreria.audioplayers.player.g_2(soundPool)

            soundPool.setOnLoadCompleteListener(
                xyz.lanreria.audioplayers.player.e_2(
                    this,
                    audioStreamManager,
                ),
            )
            (owner as HashMap<Any?, Any?>)[audioAttributes] = audioStreamManager
        }
    }

    /**
     * Returns windowIndex shifted by x0.d together with the remapped id, or null when a non-null
     * id matches no entry of x0.c by d. For example windowIndex 2 with d 3 gives 5; a null
     * mediaPeriodId still gives a pair, with a null id.
     */
    fun resolvePair(windowIndex: Int, mediaPeriodId: x_2?): Pair<Int, x_2?>? {
        val x0 = state as x0_2
        var resolvedId: x_2? = null
        if (mediaPeriodId != null) {
            // Only ids that belong to one of the holder's active periods are mapped
            for (i in 0 until x0.c.size) {
                if ((x0.c[i] as x_2).d == mediaPeriodId.d) {
                    // The resolved id comes from mediaPeriodId.a applied to a Pair of x0.b and the
                    // original a, not from the matching entry in x0.c.
                    resolvedId = mediaPeriodId.a(Pair.create(x0.b, mediaPeriodId.a))
                    break
                }
            }
            if (resolvedId == null) {
                return null
            }
        }
        return Pair.create(windowIndex + x0.d, resolvedId)
    }

    /**
     * The key comes from keys.a[2] before keys.b is fed the decrypted byte, so bytes must be processed
     * strictly in order. For example, with a[2] = 0x100, key = 0x102, and 0x102 * 0x103 = 0x10506,
     * which gives 0x05, so the output is data xor 0x05.
     */
    fun decryptByte(data: Byte): Byte {
        val keys = state as qi.b_2
        val key = keys.a[2] or 2
        val plain = (((key * (key xor 1)) ushr 8 and 0xff).toUByte().toInt() xor data.toInt()).toByte()
        keys.b(plain)
        return plain
    }
}
