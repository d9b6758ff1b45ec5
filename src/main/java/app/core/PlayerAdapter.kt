/*
 * PlayerAdapter keeps two untyped fields, holder and player, and each interface it implements
 * reads them as a different type, so an instance works only in the role its constructor set up. As
 * a media wrapper it sends playback calls to a MediaPlayer and reads rate and context from holder.
 * As an insets listener it folds children's insets into a reused Rect. Other roles send a parcel
 * built from a string and a string array, or index phone metadata in a concurrent map. With a
 * Firebase app in player it stores installation data as JSON, and getPersistedFile resolves the
 * one path that writeInstallation and readInstallation share.
 */
package app.core

import android.graphics.Rect
import android.media.MediaPlayer
import android.os.PowerManager
import android.util.Log
import android.view.View

import androidx.core.view.c0_2
import androidx.core.view.g1_2
import androidx.core.view.y2_2
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.measurement.zzbn
import com.google.android.gms.internal.measurement.zzkt
import com.google.android.gms.internal.measurement.zzku
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata

import fj.c_2
import jd.b_2
import xyz.lanreria.audioplayers.a_2
import xyz.lanreria.audioplayers.player.d_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.min

import org.json.JSONException
import org.json.JSONObject

class PlayerAdapter :
    RemoteCall<Api.AnyClient, Any?>,
    b_2,
    c0_2,
    d_2 {
    /**
     * Its type depends on the role: scratch Rect for o, the xyz.lanreria.audioplayers.player.i
     * object for start and d, a String for p, a ConcurrentHashMap for h, or the cached File for
     * the installation methods.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Its type depends on the role: the ViewPager, the MediaPlayer, the string array for p, the
     * jd.a_2 that makes keys for h, or the Firebase app whose f value and directories make the
     * file path.
     */
    @JvmField
    var player: Any? = null

    constructor(holder: Any?, player: Serializable?) {
        this.holder = holder
        this.player = player
    }

    /**
     * Starts with an empty concurrent map, which h fills using keys from taskOptions.f.
     */
    constructor(taskOptions: jd.a_2) {
        this.holder = ConcurrentHashMap<Any, Any>()
        this.player = taskOptions
    }

    constructor()

    /**
     * Returns the default insets unchanged when defaultInsets.a.r() is true. Otherwise every child
     * gets the same default insets, and each side keeps the smallest value seen; for example a
     * default left of 24 with child lefts of 24 and 10 gives 10.
     */
    override fun o(
        view: View,
        insets: y2_2,
    ): y2_2 {
        val viewPager = player as ViewPager

        val defaultInsets = g1_2.j(view, insets)
        if (defaultInsets.a.r()) {
            return defaultInsets
        }

        // The Rect is reused across calls, but all four sides are overwritten before the loop, so
        // nothing carries over from an earlier call.
        val padding = holder as Rect

        padding.left = defaultInsets.b()
        padding.top = defaultInsets.d()
        padding.right = defaultInsets.c()
        padding.bottom = defaultInsets.a()

        // Keep the smallest inset that any child reports on each side
        for (i in 0 until viewPager.childCount) {
            val childInsets = g1_2.b(viewPager.getChildAt(i), defaultInsets)
            padding.left = min(childInsets.b(), padding.left)
            padding.top = min(childInsets.d(), padding.top)
            padding.right = min(childInsets.c(), padding.right)
            padding.bottom = min(childInsets.a(), padding.bottom)
        }

        return defaultInsets.f(padding.left, padding.top, padding.right, padding.bottom)
    }

    /**
     * Resets first so the MediaPlayer is idle again before source sets itself as data source;
     * MediaPlayer refuses a new data source while it already has one.
     */
    override fun b(source: c_2) {
        val player = player as MediaPlayer
        reset()
        source.a(player)
    }

    override fun c(looping: Boolean) {
        val player = player as MediaPlayer
        player.isLooping = looping
    }

    override fun pause() {
        val player = player as MediaPlayer
        player.pause()
    }

    override fun stop() {
        val player = player as MediaPlayer
        player.stop()
    }

    /**
     * Resets, then releases; after release the MediaPlayer rejects further calls, so this adapter
     * cannot play again.
     */
    override fun release() {
        val player = player as MediaPlayer

        player.reset()
        player.release()
    }

    override fun reset() {
        val player = player as MediaPlayer
        player.reset()
    }

    override fun seekTo(position: Int) {
        val player = player as MediaPlayer
        player.seekTo(position)
    }

    /**
     * Starts by applying the stored rate through g; on MediaPlayer, a nonzero speed in playback
     * params starts playback, so a stored rate of 0 does not start it.
     */
    override fun start() {
        val holder = holder as xyz.lanreria.audioplayers.player.i
        g(holder.i)
    }

    /**
     * Prepares asynchronously, so the player is not ready yet when this call returns.
     */
    override fun a() {
        val player = player as MediaPlayer
        player.prepareAsync()
    }

    /**
     * Attributes are always applied; a partial wake lock is taken only when ad.b is true, and in
     * that case a null context throws UninitializedPropertyAccessException.
     */
    override fun d(ad: a_2) {
        val player = player as MediaPlayer
        player.setAudioAttributes(ad.a())
        if (ad.b) {
            val context = (holder as xyz.lanreria.audioplayers.player.i).a.b
                ?: throw UninitializedPropertyAccessException("context")
            player.setWakeMode(context.applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        }
    }

    override fun e(
        leftVolume: Float,
        rightVolume: Float,
    ) {
        val player = player as MediaPlayer
        player.setVolume(leftVolume, rightVolume)
    }

    /**
     * The value tested is the duration, not the position: it is true when getDuration gives null,
     * meaning MediaPlayer reported -1, or exactly 0.
     */
    override fun f(): Boolean {
        val currentPosition = getDuration()
        return currentPosition == null || currentPosition == 0
    }

    override fun g(rate: Float) {
        val player = player as MediaPlayer
        player.playbackParams = player.playbackParams.setSpeed(rate)
    }

    override fun getCurrentPosition(): Int? {
        val player = player as MediaPlayer
        return player.currentPosition
    }

    override fun getDuration(): Int? {
        val player = player as MediaPlayer
        val duration = player.duration
        return if (duration == -1) null else duration
    }

    /**
     * Writes the callback, the string from holder, an int 0, the string array from player and a
     * null byte array, then passes code 1 and the parcel to x0. Parcels are read back in the same
     * order they were written, so these writes must keep this order.
     */
    override fun p(
        callbacks: Api.AnyClient,
        taskCompletionSource: TaskCompletionSource<Any?>,
    ) {
        val client = callbacks as zzku
        val callback = l2_2(taskCompletionSource)

        val service = client.service as zzkt
        val strArr = player as Array<String>
        val str = holder as String

        val parcel = service.w0()
        zzbn.c(parcel, callback)
        parcel.writeString(str)
        parcel.writeInt(0)
        parcel.writeStringArray(strArr)
        parcel.writeByteArray(null)
        service.x0(1, parcel)
    }

    /**
     * The key is whatever f derives from the metadata, so a second entry with the same key
     * replaces the first.
     */
    override fun h(phoneMetaData: PhoneMetadata) {
        (holder as ConcurrentHashMap<Any, Any>).put(
            (player as jd.a_2).f(phoneMetaData),
            phoneMetaData,
        )
    }

    /**
     * Drops both references so the adapter no longer keeps its holder or player reachable.
     */
    fun clear() {
        holder = null
        player = null
    }

    /**
     * Resolves the path once with double-checked locking and caches it in holder; the target lies
     * in noBackupFilesDir. An older copy found in filesDir is moved there. If that move fails, the
     * old file is returned for this call only, since holder already holds the new path. When
     * neither file exists, the new path is returned anyway.
     */
    fun getPersistedFile(): File? {
        if (holder as File? == null) {
            synchronized(this) {
                if (holder as File? == null) {
                    // The name includes the f value of the app, so different values give different
                    // files.
                    val prefsFileName = "PersistedInstallation.${(player as com.google.firebase.g_2).f()}.json"

                    val app = player as com.google.firebase.g_2
                    app.a()
                    holder =
                        File(
                            app.a.noBackupFilesDir,
                            prefsFileName,
                        )

                    if ((holder as File).exists()) {
                        return holder as File
                    }

                    app.a()
                    val oldFile =
                        File(
                            app.a.filesDir,
                            prefsFileName,
                        )

                    if (oldFile.exists()) {
                        if (!oldFile.renameTo(holder as File)) {
                            Log.e(
                                "PersistedInstallation",
                                "Unable to move the file from back up to non back up directory",
                                IOException(
                                    "Unable to move the file from back up to non back up directory",
                                ),
                            )

                            return oldFile
                        }
                    }
                }
            }
        }
        return holder as File?
    }

    /**
     * Writes the JSON to a temp file in filesDir and renames it onto the persisted path, so the
     * target is replaced whole and never rewritten in place. JSON and IO failures, a failed rename
     * among them, are swallowed and leave the earlier file as it was.
     */
    fun writeInstallation(prefs: uc.b_2) {
        try {
            val json =
                JSONObject().apply {
                    put("Fid", prefs.a)
                    // Status is stored as an ordinal, which readInstallation maps back through
                    // values(), so the stored numbers depend on the enum's declaration order.
                    put("Status", prefs.b.ordinal)
                    put("AuthToken", prefs.c)
                    put("RefreshToken", prefs.d)
                    put("TokenCreationEpochInSecs", prefs.f)
                    put("ExpiresInSecs", prefs.e)
                    put("FisError", prefs.g)
                }

            val app = player as com.google.firebase.g_2
            app.a()
            File.createTempFile(
                "PersistedInstallation",
                "tmp",
                app.a.filesDir,
            ).run {
                val fos = FileOutputStream(this)
                fos.write(json.toString().toByteArray(charset("UTF-8")))
                fos.close()

                if (!renameTo(getPersistedFile())) {
                    throw IOException(
                        "unable to rename the tmpfile to PersistedInstallation",
                    )
                }
            }
        } catch (ignored: JSONException) {
            // write failures are ignored
        } catch (e: IOException) {
            // write failures are ignored
        }
    }

    /**
     * Reads the whole file in 16 KiB chunks and parses it. A missing, unreadable or malformed file
     * falls back to an empty object, so every field gets its default: null strings,
     * ATTEMPT_MIGRATION status and 0 for both longs.
     */
    fun readInstallation(): uc.b_2 {
        var json = JSONObject()
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(16384)

        try {
            FileInputStream(getPersistedFile()).use { fis ->
                var read: Int

                while (fis.read(buffer, 0, buffer.size).also { read = it } >= 0) {
                    baos.write(buffer, 0, read)
                }

                json = JSONObject(baos.toString())
            }
        } catch (ignored: IOException) {
            json = JSONObject()
        } catch (e: JSONException) {
            json = JSONObject()
        }

        val fid = json.optString("Fid", null)
        val defaultStatus = RegistrationStatus.ATTEMPT_MIGRATION
        val statusOrdinal = json.optInt("Status", defaultStatus.ordinal)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)

        // Builder defaults first, then the stored values; h holds the "set" bits of the two longs
        val builder = uc.a_2()
        // For example an empty file ends with f = 0, e = 0 and bits 1 and 2 both set in h, the
        // same result as a file that stores zeros.
        builder.f = 0L
        builder.h = (builder.h.toInt() or 2).toByte()
        builder.b(defaultStatus)
        builder.e = 0L
        builder.h = (builder.h.toInt() or 1).toByte()
        builder.a = fid
        // values()[statusOrdinal] turns the stored ordinal back into the enum and replaces the
        // default status set above.
        builder.b(RegistrationStatus.values()[statusOrdinal])
        builder.c = authToken
        builder.d = refreshToken
        builder.f = tokenCreationEpochInSecs
        builder.h = (builder.h.toInt() or 2).toByte()
        builder.e = expiresInSecs
        builder.h = (builder.h.toInt() or 1).toByte()
        builder.g = fisError
        return builder.a()
    }
}
