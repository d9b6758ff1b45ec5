/*
 * Gathers many unrelated callback interfaces into one class, each method doing a small fixed job.
 * The jobs are debug logging for Crashlytics and ProfileInstaller, mapping numbers to ad formats,
 * querying MediaCodecList, fetching a last location through Play services, completing tasks, and
 * reading values from measurement-library suppliers. Only zza and toString look at tag. The
 * companion holds prebuilt instances for tags 10 through 26, plus a mutable sharedInstance that
 * starts null.
 */
package app.tasks.dispatch

import ads.AdEventListener
import dramerex.qu0
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.util.Log
import androidx.profileinstaller.c_2
import app.callbacks.BundleCallback
import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.bumptech.glide.load.resource.bitmap.o_2
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahk
import com.google.android.gms.internal.measurement.zzahl
import com.google.android.gms.internal.measurement.zzahn
import com.google.android.gms.internal.measurement.zzaho
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.zzo
import com.google.android.gms.measurement.internal.m_2
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import logging.AppLog
import media.CallbackHook

/** Shared callback implementation; [tag] selects what [zza] and [toString] do. */
class TaggedDispatcher(@JvmField val tag: Int) : BundleCallback, c_2, AdEventListener, o_2, RemoteCall<Api.AnyClient, Any?>, m_2, SuccessContinuation<Void?, Boolean>, CallbackHook, OnSuccessListener<Void?> {

    /**
     * One ready-made instance per tag from 10 to 26, so callers reuse them instead of allocating.
     */
    companion object {
        @JvmField
        var sharedInstance: TaggedDispatcher? = null
        @JvmField
        val TAG_10 = TaggedDispatcher(10)
        @JvmField
        val TAG_11 = TaggedDispatcher(11)
        @JvmField
        val TAG_12 = TaggedDispatcher(12)
        @JvmField
        val TAG_13 = TaggedDispatcher(13)
        @JvmField
        val TAG_14 = TaggedDispatcher(14)
        @JvmField
        val TAG_15 = TaggedDispatcher(15)
        @JvmField
        val TAG_16 = TaggedDispatcher(16)
        @JvmField
        val TAG_17 = TaggedDispatcher(17)
        @JvmField
        val TAG_18 = TaggedDispatcher(18)
        @JvmField
        val TAG_19 = TaggedDispatcher(19)
        @JvmField
        val TAG_20 = TaggedDispatcher(20)
        @JvmField
        val TAG_21 = TaggedDispatcher(21)
        @JvmField
        val TAG_22 = TaggedDispatcher(22)
        @JvmField
        val TAG_23 = TaggedDispatcher(23)
        @JvmField
        val TAG_24 = TaggedDispatcher(24)
        @JvmField
        val TAG_25 = TaggedDispatcher(25)
        @JvmField
        val TAG_26 = TaggedDispatcher(26)
    }

    /**
     * The bundle is ignored. A message is logged only when DEBUG (level 3) is loggable for the
     * Crashlytics tag.
     */
    override fun accept(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    /**
     * Numbers 0 to 8 map to a format. Any other number makes the when yield null, and the elvis
     * turns that into UNRECOGNIZED, so 9 or -1 both give UNRECOGNIZED.
     */
    override fun adFormatFor(number: Int): Any? = when (number) {
        0 -> qu0.FORMAT_UNKNOWN
        1 -> qu0.FORMAT_BANNER
        2 -> qu0.FORMAT_INTERSTITIAL
        3 -> qu0.FORMAT_REWARDED
        4 -> qu0.FORMAT_REWARDED_INTERSTITIAL
        5 -> qu0.FORMAT_APP_OPEN
        6 -> qu0.FORMAT_NATIVE
        7 -> qu0.FORMAT_ICON
        8 -> qu0.FORMAT_SWIPEABLE_INTERSTITIAL
        else -> null
    }?: qu0.UNRECOGNIZED

    /**
     * Valid indexes run from 0 up to, but not including, codecCount().
     */
    override fun codecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    /**
     * True only for the secure-playback feature on video/avc; capabilities are never read. Calling
     * equals on the literal lets null feature or mimeType simply give false.
     */
    override fun isSecureAvc(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType)
    }

    override fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns a result code into its name. Code 9 and unknown codes give an empty message. Codes 6,
     * 7 and 8 log at error level with data cast to Throwable, so data must then be null or a
     * Throwable. Every other code logs at debug level.
     */
    override fun e(code: Int, data: Any?) {
        val msg = when (code) {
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
        if (code == 6 || code == 7|| code == 8) {
            Log.e("ProfileInstaller", msg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    /**
     * Reports every feature as unsupported, whatever the name.
     */
    override fun supportsFeature(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun codecCount(): Int = MediaCodecList.getCodecCount()

    /**
     * Does nothing.
     */
    override fun h() {}
    override fun isEnabled(): Boolean = false
    /**
     * Passes an empty varargs array, so the message is logged with no format arguments.
     */
    override fun onSuccess(result: Void?) {
        AppLog.logger.log("SMS Receiver started sucessfully", *arrayOf<Any>())
    }

    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        val locationClient = client as zzdz
        LastLocationRequest.Builder()
        val request = LastLocationRequest(Long.MAX_VALUE, 0, false, null)
        // zzo.b is checked before zzo.a. Either match sends the request through the service with a
        // g_2 wrapper around source. If neither matches, zzs() is read directly and completes
        // source at once.
        if (locationClient.g(zzo.b)) {
            (locationClient.getService() as zzv).E(request, zzee(4, null,
                com.google.android.gms.internal.location.g_2(source),null,null))
        }
        else if (locationClient.g(zzo.a)) {
            (locationClient.getService() as zzv).a0(request,
                com.google.android.gms.internal.location.g_2(source))
        } else { source.setResult((locationClient.getService() as zzv).zzs()) }
    }

    /**
     * Ignores the Void result and continues with an already-completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun a(bitmap: Bitmap?, pool: a_2?) {}
    /**
     * Each listed tag reads one getter from a shared supplier. Tags 12, 14 and 19 convert their
     * results with toInt. Any unlisted tag, such as 10 or 26, falls through to zza().
     */
    override fun zza(): Any? {
        when (tag) {
            11 -> {
                val list = zzfy.a
                return zzags.b.get().zzb()
            }

            12 -> {
                val list = zzfy.a
                return zzags.b.get().K().toInt()
            }

            13 -> {
                val list = zzfy.a
                return zzags.b.get().V()
            }

            14 -> {
                val list = zzfy.a
                return zzags.b.get().a0().toInt()
            }

            15 -> {
                val list = zzfy.a
                return zzags.b.get().p()
            }

            16 -> {
                val list = zzfy.a
                return zzags.b.get().o()
            }

            17 -> {
                val list = zzfy.a
                return zzags.b.get().zzo()
            }

            18 -> {
                val list = zzfy.a
                return zzags.b.get().zzg()
            }

            19 -> {
                val list = zzfy.a
                return zzags.b.get().zzs().toInt()
            }

            20 -> {
                val list = zzfy.a
                return zzags.b.get().zzae()
            }

            21 -> {
                val list = zzfy.a
                return zzags.b.get().zzad()
            }

            22 -> {
                val list = zzfy.a
                return zzags.b.get().zzc()
            }

            23 -> {
                val list = zzfy.a
                return (zzahn.b.a.get() as zzaho).zzb()
            }

            24 -> {
                val list = zzfy.a
                return (zzahk.b.a.get() as zzahl).zzc()
            }

            25 -> {
                val list = zzfy.a
                return zzaif.b.get().zzf()
            }

            else -> {
                val list = zzfy.a
                return  zzags.b.get().zza()
            }
        }
    }

    /**
     * Tag 3 prints in key style with the hash in hex; for example, hash 255 gives
     * "CreationExtras.Key@ff<Bundle>". Every other tag uses the inherited toString.
     */
    override fun toString(): String {
        when (tag) {
            3 -> {
                return "CreationExtras.Key@${hashCode().toString(16)}<${Bundle::class.simpleName}>"
            }
            else -> return super.toString()
        }

    }
}
