/*
 * Packs several unrelated adapters into one class that holds three untyped slots (primary,
 * secondary, buffer). Each method casts those slots to the types it needs: session output that
 * mirrors writes to a wire log, a subtitle cue timeline, an extractor sink that wraps text tracks,
 * image header probing over a rewindable stream, drawable transcoding, AES-GCM and HMAC key
 * building, banner ad and task completion callbacks, and window layout dispatch. A constructor has
 * to fill the slots in the shape the called method expects, and a mismatch surfaces as a
 * ClassCastException at the cast. The companion adds little-endian byte packing helpers and a
 * routine that applies HTTP parameters to a socket.
 */
package app.bridge2

import app.dispatch.DispatchRunnable2
import app.ads2.ConcatHelper
import app.functions.Function0
import logging.AppLog
import adsui.BannerCallback

import aead.GcmKey
import aead.GcmParameters
import aead.GcmVariant
import bytes.ByteArrayHolder
import captions.SubtitleCue
import checks.Args
import core.KeyMaterial
import core.TransportMetrics
import cueinfo.TimedCue
import extractor.ExtractorSink
import extractor.SeekTable
import extractor.TrackSink
import gif.GifFrameDrawable
import httpparams.HttpParams
import inject.Factory
import inject.Provider
import loadopts.DecodeOptions
import loadopts.HeaderParser
import mac.MacKey
import mac.MacParameters
import mac.MacVariant
import mediautil.ArraySearch
import mediautil.Checks
import sessionimpl.BufferedSessionOutput
import sessionio.SessionOutputBuffer
import subtitle.CueParserFactory
import subtitle.CueTimeline
import subtitle.TranscodingTrackSink
import transcode.GifTranscoder
import transcode.Transcoder
import wirelog.Wire

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseArray

import androidx.appcompat.widget.x_2
import androidx.collection.v_2
import androidx.fragment.app.h0_2

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.h_2
import com.bumptech.glide.load.resource.bitmap.a0_2
import com.bumptech.glide.load.resource.bitmap.z
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zzaba
import com.google.android.gms.internal.firebase_auth_api.zzaeu
import com.google.android.gms.internal.firebase_auth_api.zzafi
import com.google.android.gms.internal.firebase_auth_api.zzaga
import com.google.android.gms.internal.firebase_auth_api.zzaia
import com.google.android.gms.internal.firebase_auth_api.zzajo
import com.google.android.gms.measurement.internal.s_2
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.crypto.tink.internal.c0_2
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.sessions.settings.k_2
import com.google.firebase.sessions.u0_2
import com.elvalio.commons.logging.Log
import com.elvalio.http.util.CharArrayBuffer
import com.elvalio.itelmobiledialer.calllog.CallLogFragment

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.Socket
import java.net.SocketException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.i

/**
 * The three slots are public, mutable and unchecked at construction. Each interface method
 * reinterprets them, so one instance only serves the methods whose casts match what it was built
 * with.
 */
class DelegatingWrapper(@JvmField var primary: Any?, @JvmField var secondary: Any?, @JvmField var buffer: Any?) : z, zzaga, s_2, Factory, AdLoadCallback<BannerAd>, ExtractorSink, OnCompleteListener<Any?>, SessionOutputBuffer, CueTimeline, Transcoder {

    companion object {
        @JvmField
        var instance: DelegatingWrapper? = null

        /**
         * Stores j least significant byte first into bArr[0..7], so bArr needs at least 8 entries.
         * Example: 0x0102030405060708 gives bArr[0]=0x08 through bArr[7]=0x01.
         */
        @JvmStatic
        fun writeLongLE(j: Long, bArr: ByteArray) {
            bArr[7] = (j ushr 56).toInt().toByte()
            bArr[6] = (j ushr 48).toInt().toByte()
            bArr[5] = (j ushr 40).toInt().toByte()
            bArr[4] = (j ushr 32).toInt().toByte()
            bArr[3] = (j ushr 24).toInt().toByte()
            bArr[2] = (j ushr 16).toInt().toByte()
            bArr[1] = (j ushr 8).toInt().toByte()
            bArr[0] = (j and 0xffL).toInt().toByte()
        }

        /**
         * Defaults apply when a parameter is absent: TCP_NODELAY on and a read timeout of 0, which
         * java.net.Socket treats as blocking without limit.
         */
        @JvmStatic
        @Throws(SocketException::class)
        fun applySocketParams(socket: Socket, params: HttpParams) {
            Args.notNull(params, "HTTP parameters")
            socket.setTcpNoDelay(params.getBooleanParameter("http.tcp.nodelay", true))
            socket.setSoTimeout(params.getIntParameter("http.socket.timeout", 0))
            // The -1 default marks linger as unset, and the guard below then leaves the socket's
            // linger setting as it is.
            val intParameter = params.getIntParameter("http.socket.linger", -1)
            if (intParameter >= 0) {
                // A value of 0 turns linger off with setSoLinger(false, 0). A positive value turns
                // it on for that many seconds.
                socket.setSoLinger(intParameter > 0, intParameter)
            }
        }

        /**
         * Reads four bytes starting at i as a little-endian int and needs i+3 to be inside bArr.
         * Masking each byte with 0xff stops negative bytes from sign-extending. Example:
         * 0x78,0x56,0x34,0x12 gives 0x12345678.
         */
        @JvmStatic
        fun readIntLE(i: Int, bArr: ByteArray): Int {
            val low = (bArr[i].toInt() and 0xff) or ((bArr[i + 1].toInt() and 0xff) shl 8)
            val third = bArr[i + 2].toInt() and 0xff
            // The two high bytes are joined into a 16-bit value first and then moved up 16 bits
            // above the low half.
            return ((((bArr[i + 3].toInt() and 0xff) shl 8) or third) shl 16) or low
        }

        @JvmStatic
        fun readShortLE(i: Int, bArr: ByteArray): Int {
            val low = bArr[i].toInt() and 0xff
            return ((bArr[i + 1].toInt() and 0xff) shl 8) or low
        }

        /**
         * Mirror of readIntLE: bArr[0] gets the lowest byte, and bArr needs at least four entries.
         */
        @JvmStatic
        fun writeIntLE(i: Int, bArr: ByteArray) {
            bArr[3] = (i ushr 24).toByte()
            bArr[2] = (i ushr 16).toByte()
            bArr[1] = (i ushr 8).toByte()
            bArr[0] = (i and 0xff).toByte()
        }
    }

    /**
     * Reorders its arguments: first goes to primary, second to secondary, third to buffer. The
     * flag is not used.
     */
    constructor(third: Any?, first: Any?, second: Any?, flag: Boolean) : this(first, second, third)

    /**
     * Kind 20 allocates the reusable 2-, 4- and 8-byte scratch arrays that writeShort, writeIntTo,
     * writeLong and readLongLE read from the matching slots. Any other kind stores v_2(6) in
     * primary and leaves the other slots null.
     */
    constructor(kind: Int) : this(null, null, null) {
        when (kind) {
            20 -> {
                primary = ByteArray(2)
                secondary = ByteArray(4)
                buffer = ByteArray(8)
            }
            else -> primary = v_2(6)
        }
    }

    /**
     * Builds the extractor form: the downstream sink, the cue parser factory, and an empty per-id
     * cache of wrapped text-track sinks that track() fills.
     */
    constructor(output: ExtractorSink, factory: CueParserFactory) : this(output, factory, SparseArray<Any?>())

    constructor() : this(null, null, null)

    /**
     * The 8-byte array in buffer is overwritten on every call, and all eight bytes are written
     * each time.
     */
    @Throws(IOException::class)
    fun writeLong(output: OutputStream, j: Long) {
        val bArr = buffer as ByteArray
        writeLongLE(j, bArr)
        output.write(bArr)
    }

    override fun C(): ImageHeaderParser.ImageType {
        val parsers = buffer as List<*>
        val stream = (primary as h_2).b as a0_2
        // Rewinds the stream held by primary so the parser list in buffer reads it from the start,
        // together with the array pool in secondary.
        stream.reset()
        return androidx.credentials.f_2.w(parsers, stream, secondary as com.bumptech.glide.load.engine.bitmap_recycle.f_2)
    }

    /**
     * Writes only the low 16 bits, low byte first. Example: 0x1234 writes 0x34 then 0x12, and any
     * higher bits are dropped.
     */
    @Throws(IOException::class)
    fun writeShort(byteArrayOutputStream: ByteArrayOutputStream, i: Int) {
        val bArr = primary as ByteArray
        bArr[1] = (i ushr 8).toByte()
        bArr[0] = (i and 0xff).toByte()
        byteArrayOutputStream.write(bArr)
    }

    override fun getMetrics(): TransportMetrics {
        return (primary as BufferedSessionOutput).metrics
    }

    /**
     * Looks up timeUs in the event times in buffer. A result at or past the end of the array means
     * there is no such event and is reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = buffer as LongArray
        val index = ArraySearch.binarySearchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Forwards to the real output first and then, only when the wire log has debug enabled, dumps
     * the same line plus CRLF so the log matches the bytes sent.
     */
    override fun writeLine(str: String) {
        (primary as BufferedSessionOutput).writeLine(str)
        val wire = secondary as Wire
        if ((wire.log as Log).isDebugEnabled()) {
            // The string in buffer is used as a charset name. String.getBytes(String) throws
            // UnsupportedEncodingException if the name is unknown.
            val bytes = (ConcatHelper.concat(str, "\r\n") as java.lang.String).getBytes(buffer as String)
            Args.notNull(bytes, "Output")
            wire.dump(">> ", ByteArrayInputStream(bytes))
        }
    }

    /**
     * The source argument is ignored; the string in primary and the list in secondary are passed
     * on instead, together with a fixed true.
     */
    override fun d(source: String?, i: Int, th: Throwable?, bArr: ByteArray?, map: Map<*, *>?) {
        (buffer as zzpg).z(true, i, th, bArr, primary as String, secondary as ArrayList<*>, map)
    }

    /**
     * Picks a path by drawable type. Bitmaps are wrapped with the pool in primary and handed to
     * the transcoder in secondary, GIF frames go to the GIF transcoder in buffer, and any other
     * drawable yields null.
     */
    override fun transcode(resource: com.bumptech.glide.load.engine.a0_2, options: DecodeOptions): com.bumptech.glide.load.engine.a0_2? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            return (secondary as x_2)
                .e(com.bumptech.glide.load.resource.bitmap.c_2.b(drawable.getBitmap(),
                    primary as com.bumptech.glide.load.engine.bitmap_recycle.a_2), options)
        }
        if (drawable is GifFrameDrawable) {
            return (buffer as GifTranscoder).transcode(resource, options)
        }
        return null
    }

    /**
     * secondary holds start/end pairs, with cue n starting at index 2n and ending at 2n+1. A cue
     * is active when start <= timeUs < end, so the end is exclusive. Example: times
     * [0,1000,500,2000] at timeUs 1000 leaves cue 0 out and takes cue 1.
     */
    override fun getCues(timeUs: Long): List<*> {
        val timedCues = primary as List<*>
        val list = ArrayList<Any?>()
        val unpositioned = ArrayList<Any?>()
        for (index in 0 until timedCues.size) {
            val times = secondary as LongArray
            var timeIndex = index * 2
            if (times[timeIndex] <= timeUs) {
                timeIndex++
                if (timeUs < times[timeIndex]) {
                    val timedCue = timedCues[index] as TimedCue
                    val cue = timedCue.cue
                    // Cues without an explicit line are laid out below in sorted order
                    if (cue.line == -3.4028235E38f) {
                        unpositioned.add(timedCue)
                    } else {
                        list.add(cue)
                    }
                }
            }
        }
        // Only the unpositioned cues are sorted, and positioned cues keep their list order ahead
        // of them.
        Collections.sort(unpositioned, com.google.firebase.crashlytics.internal.common.h_2(17))
        // Each unpositioned cue is rebuilt with line -1 - index and line type 1, so three such
        // cues get lines -1, -2 and -3 in sorted order. All other fields are copied unchanged and
        // the rebuilt cues are appended after the positioned ones.
        for (index in 0 until unpositioned.size) {
            val cue = (unpositioned[index] as TimedCue).cue
            val text = cue.text
            val bitmap = cue.bitmap
            val textAlignment = cue.textAlignment
            val multiRowAlignment = cue.multiRowAlignment
            val lineAnchor = cue.lineAnchor
            val position = cue.position
            val positionAnchor = cue.positionAnchor
            val textSizeType = cue.textSizeType
            val textSize = cue.textSize
            val size = cue.size
            val bitmapHeight = cue.bitmapHeight
            val windowColorSet = cue.windowColorSet
            val windowColor = cue.windowColor
            val verticalType = cue.verticalType
            val shearDegrees = cue.shearDegrees
            list.add(SubtitleCue(text, textAlignment, multiRowAlignment, bitmap, (-1 - index).toFloat(), 1, lineAnchor, position,
                positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees))
        }
        return list
    }

    /**
     * Flushes the real output only; nothing is written to the wire log.
     */
    override fun flush() {
        (primary as BufferedSessionOutput).flush()
    }

    override fun g(options: BitmapFactory.Options): Bitmap? {
        // Rewinds the shared stream before decoding, then passes this object as the third argument
        // of the decode call.
        val stream = (primary as h_2).b as a0_2
        stream.reset()
        return com.bumptech.glide.load.resource.bitmap.x_2.b(stream, options, this)
    }

    /**
     * Pulls a fresh value from each of the three providers in the order primary, secondary, buffer
     * and builds a new k_2 on every call.
     */
    override fun get(): Any {
        val context = (primary as Provider).get() as i
        val appInfo = (secondary as Provider).get() as u0_2
        val dataStore = (buffer as Provider).get() as androidx.datastore.core.h_2
        return k_2(context, appInfo, dataStore)
    }

    override fun seekMap(seekTable: SeekTable) {
        (primary as ExtractorSink).seekMap(seekTable)
    }

    override fun i(): Boolean {
        val parsers = buffer as List<*>
        val stream = (primary as h_2).b as a0_2
        stream.reset()
        val arrayPool = secondary as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        // Marks 5242880 bytes (5 MiB), so a parser may read up to that far and the reset after it
        // still returns to the start.
        stream.mark(5242880)
        val size = parsers.size
        // Returns true at the first matching parser and false for an empty list. The finally block
        // rewinds the stream even if a parser throws, so the next parser and the caller see it
        // from the mark.
        for (index in 0 until size) {
            val parser = parsers[index] as HeaderParser
            val matched = try {
                parser.matches(stream, arrayPool)
            } finally {
                stream.reset()
            }
            if (matched) {
                return true
            }
        }
        return false
    }

    override fun getEventTime(index: Int): Long {
        val times = buffer as LongArray
        // The index must be within 0 until the array size, otherwise the argument check rejects
        // it.
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    override fun k() {
        val stream = (primary as h_2).b as a0_2
        // Synchronizes on the stream itself, so the update of c does not interleave with other
        // code locking the same stream.
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    override fun getEventTimeCount(): Int {
        return (buffer as LongArray).size
    }

    /**
     * Only the first length() characters of the backing array are logged, because that array can
     * be longer than its content.
     */
    override fun writeLine(charArrayBuffer: CharArrayBuffer) {
        (primary as BufferedSessionOutput).writeLine(charArrayBuffer)
        val wire = secondary as Wire
        if ((wire.log as Log).isDebugEnabled()) {
            val line = String(charArrayBuffer.buffer(), 0, charArrayBuffer.length()) + "\r\n"
            val bytes = (line as java.lang.String).getBytes(buffer as String)
            Args.notNull(bytes, "Output")
            wire.dump(">> ", ByteArrayInputStream(bytes))
        }
    }

    /**
     * Checks run in order: both inputs present, key size equal to the material length, then the ID
     * requirement matching in both directions. Example: 16-byte parameters with 32 bytes of
     * material fail with "Key size mismatch".
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmKey(): GcmKey {
        val parameters = primary as GcmParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != (keyMaterial.bytes as ByteArrayHolder).array.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                // buffer holds the optional key ID. Parameters that require an ID need a non-null
                // value, and parameters that don't must get null.
                if (parameters.hasIdRequirement() && (buffer as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(primary as GcmParameters).hasIdRequirement() && (buffer as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (primary as GcmParameters).variant
                val outputPrefix: ByteArrayHolder
                // The variant picks the prefix: NO_PREFIX uses the constant c0_2.a, CRUNCHY uses
                // c0_2.a(id) and TINK uses c0_2.b(id).
                if (variant == GcmVariant.NO_PREFIX) {
                    outputPrefix = c0_2.a
                } else if (variant == GcmVariant.CRUNCHY) {
                    outputPrefix = c0_2.a(buffer as Int?)
                } else {
                    if (variant != GcmVariant.TINK) {
                        // An unknown variant throws IllegalStateException rather than
                        // GeneralSecurityException.
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (primary as GcmParameters).variant)
                    }
                    outputPrefix = c0_2.b(buffer as Int?)
                }
                return GcmKey(primary as GcmParameters, secondary as KeyMaterial, outputPrefix, buffer as Int?)
            }
        }
        // Reached when the parameters or the key material is null.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    override fun endTracks() {
        (primary as ExtractorSink).endTracks()
    }

    /**
     * Logs with the label in primary, then schedules the fragment update on the UI thread with
     * code 0 (onAdLoaded uses 1). If the fragment has no activity, the result callback in buffer
     * never runs.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLog.tree.error("CallLog banner failed: %s %s", primary as String, adError)
        val fragment: h0_2 = secondary as CallLogFragment
        val onResult = buffer as Function0
        val callback = BannerCallback(0, onResult)
        val activity: Activity = fragment.getActivity() ?: return
        activity.runOnUiThread(com.ironsource.environment.thread.c_2(9, fragment, callback))
    }

    override fun onAdLoaded(ad: BannerAd) {
        AppLog.tree.debug("CallLog banner loaded: %s", primary as String)
        val fragment: h0_2 = secondary as CallLogFragment
        val onResult = buffer as Function0
        val callback = BannerCallback(1, onResult)
        val activity: Activity = fragment.getActivity() ?: return
        activity.runOnUiThread(com.ironsource.environment.thread.c_2(9, fragment, callback))
    }

    /**
     * Runs on success and failure alike and does not read the task result. The entry keyed by
     * secondary is removed under the map's monitor, then the timeout is cancelled without
     * interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        val rpc = primary as Rpc
        val key = secondary as String
        val timeout: Future<*> = buffer as ScheduledFuture<*>
        val pending = rpc.a
        synchronized(pending) {
            pending.remove(key)
        }
        timeout.cancel(false)
    }

    /**
     * Same checks as buildAesGcmKey. Here LEGACY and CRUNCHY both use c0_2.a(id), TINK uses
     * c0_2.b(id) and NO_PREFIX uses the constant.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): MacKey {
        val parameters = primary as MacParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != (keyMaterial.bytes as ByteArrayHolder).array.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                if (parameters.hasIdRequirement() && (buffer as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(primary as MacParameters).hasIdRequirement() && (buffer as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (primary as MacParameters).variant
                val outputPrefix: ByteArrayHolder
                if (variant == MacVariant.NO_PREFIX) {
                    outputPrefix = c0_2.a
                } else if (variant != MacVariant.LEGACY && variant != MacVariant.CRUNCHY) {
                    if (variant != MacVariant.TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (primary as MacParameters).variant)
                    }
                    outputPrefix = c0_2.b(buffer as Int?)
                } else {
                    outputPrefix = c0_2.a(buffer as Int?)
                }
                return MacKey(primary as MacParameters, secondary as KeyMaterial, outputPrefix, buffer as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    override fun q(): Int {
        val parsers = buffer as List<*>
        val stream = (primary as h_2).b as a0_2
        // Rewinds the stream before the parser list in buffer reads it, like C().
        stream.reset()
        return androidx.credentials.f_2.s(parsers, stream, secondary as com.bumptech.glide.load.engine.bitmap_recycle.f_2)
    }

    /**
     * Non-text tracks go straight to the output on every call and are not cached. Each text track
     * id is wrapped once and cached in buffer, so a repeated call returns the same wrapper without
     * calling output.track again.
     */
    override fun track(id: Int, type: Int): TrackSink {
        val sinks = buffer as SparseArray<Any?>
        val output = primary as ExtractorSink
        // Only text tracks (type 3) are wrapped for subtitle transcoding
        if (type != 3) {
            return output.track(id, type)
        }
        val existing = sinks.get(id) as TranscodingTrackSink?
        if (existing != null) {
            return existing
        }
        val created = TranscodingTrackSink(output.track(id, type), secondary as CueParserFactory)
        sinks.put(id, created)
        return created
    }

    fun onWindowLayoutChanged(activity: Activity, info: androidx.window.layout.h_2) {
        // A WeakHashMap keyed by activity, so an entry can be dropped once its activity is no
        // longer strongly reachable.
        val layouts = buffer as WeakHashMap<Activity, androidx.window.layout.h_2>
        val reentrantLock = secondary as ReentrantLock
        reentrantLock.lock()
        try {
            // Equal layout info for the same activity returns early, so callbacks only see
            // changes.
            if (info == layouts.get(activity)) {
                return
            }
            layouts.put(activity, info)
        } finally {
            reentrantLock.unlock()
        }
        // Callbacks are notified after the lock is released. Iterating a CopyOnWriteArrayList
        // walks a snapshot, so callbacks added or removed meanwhile do not break the loop.
        for (callback in (primary as androidx.window.layout.adapter.sidecar.h_2).a.b as CopyOnWriteArrayList<androidx.window.layout.adapter.sidecar.i>) {
            if (callback.a != activity) {
                continue
            }
            // The latest info is stored on the callback before its executor runs the delivery
            // task.
            callback.d = info
            callback.b.execute(DispatchRunnable2(11, callback, info))
        }
    }

    override fun v(result: zzafi) {
        val callback = primary as zzaeu
        val response = result as zzajo
        // A non-empty e ends the flow by reporting status 17025 with a credential built from f and
        // e. Otherwise a request built from b, a and c is sent on with "phone" and d.
        if (!TextUtils.isEmpty(response.e)) {
            val status = Status(17025, null, null, null)
            val str = response.f
            val str2 = response.e
            callback.d(status, PhoneAuthCredential(null, null, str, str2, true))
            return
        }
        val request = zzaia(response.b, response.a, response.c)
        ((buffer as androidx.work.impl.model.x_2).c as zzaba)
            .b(request, null, "phone", response.d, null, callback, secondary as androidx.work.impl.model.x_2)
    }

    /**
     * When fewer than 8 bytes remain, the scratch array is zeroed first so the missing high bytes
     * read as 0. Example: [0x01,0x02,0x03] at i=0 gives 0x030201. An i beyond bArr.size gives a
     * negative length, and arraycopy throws.
     */
    fun readLongLE(i: Int, bArr: ByteArray): Long {
        val scratch = buffer as ByteArray
        if (bArr.size - i < 8) {
            Arrays.fill(scratch, 0.toByte())
        }
        System.arraycopy(bArr, i, scratch, 0, Math.min(bArr.size - i, 8))
        // Infix operators evaluate left to right: each byte is shifted in from the high end
        return (scratch[7].toLong() and 0xffL) shl 8 or (scratch[6].toLong() and 0xffL) shl 8 or
            (scratch[5].toLong() and 0xffL) shl 8 or (scratch[4].toLong() and 0xffL) shl 8 or
            (scratch[3].toLong() and 0xffL) shl 8 or (scratch[2].toLong() and 0xffL) shl 8 or
            (scratch[1].toLong() and 0xffL) shl 8 or (scratch[0].toLong() and 0xffL)
    }

    /**
     * Forwards the slice starting at offset i with length i2, and the wire dump covers exactly
     * that slice.
     */
    override fun write(bArr: ByteArray, i: Int, i2: Int) {
        (primary as BufferedSessionOutput).write(bArr, i, i2)
        val wire = secondary as Wire
        if ((wire.log as Log).isDebugEnabled()) {
            Args.notNull(bArr, "Output")
            wire.dump(">> ", ByteArrayInputStream(bArr, i, i2))
        }
    }

    @Throws(IOException::class)
    fun writeIntTo(output: OutputStream, i: Int) {
        // The 4-byte array in secondary is overwritten on each call.
        val bArr = secondary as ByteArray
        writeIntLE(i, bArr)
        output.write(bArr)
    }

    override fun zza(str: String) {
        (secondary as androidx.work.impl.model.x_2).zza(str)
    }

    override fun write(i: Int) {
        (primary as BufferedSessionOutput).write(i)
        val wire = secondary as Wire
        if ((wire.log as Log).isDebugEnabled()) {
            // Only the low 8 bits of i appear in the dump, while the full int is passed to the
            // real output.
            val bytes = byteArrayOf(i.toByte())
            wire.dump(">> ", ByteArrayInputStream(bytes))
        }
    }
}
