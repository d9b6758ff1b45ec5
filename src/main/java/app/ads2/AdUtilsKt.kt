/*
 * Standalone helpers: integer arithmetic and hash combining, a traced factory for at1 values,
 * C-style escaping of bytes, a tiled Base64 image background for a view, and a check of whether
 * the current process is backgrounded. The createNativeAdSignal function reads ed3.b() to decide
 * how its trace is created, and every other function works only on its arguments and platform
 * services.
 */
package app.ads2

import dramerex.at1
import dramerex.au0
import dramerex.dt0
import dramerex.ed3
import dramerex.et1
import dramerex.ev0
import dramerex.gd3
import dramerex.it0
import dramerex.pu0
import dramerex.rc3
import dramerex.wt2

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.PowerManager
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

/**
 * For example, 5 gives 4, while 0 throws NullPointerException and does not return -1.
 */
fun Int.minusOne(): Int {
    val result = this - 1
    if (this == 0) {
        throw NullPointerException()
    }
    return result
}

fun hashCombine(hash1: Int, hash2: Int): Int =
    Hash_commonKt.aggregateHashes(hash1, hash2, 31)

/**
 * For example, 10.combineOffsets(3, 4, 5) gives 10 + 3 - 4 + 5 = 14. Overflow wraps silently.
 */
fun Int.combineOffsets(offsetX1: Int, offsetY1: Int, offsetX2: Int): Int =
    this + offsetX1 - offsetY1 + offsetX2

fun createNativeAdSignal(
    rootTraceCreator: wt2,
    traceMetaSet: gd3,
    nativeAdUtil: et1,
    layout: FrameLayout?,
    assetViews: Map<String, View?>,
    mediaviewScaleType: ImageView.ScaleType
): at1 {
    val cuiName = pu0.CUI_NAME_NATIVE_AD_SIGNAL
    // When ed3.b().a is null, a new trace is created from rootTraceCreator with traceMetaSet.
    // Otherwise ed3.a creates it with the flag true.
    val trace: rc3 = if (ed3.b().a == null) {
        wt2.a(rootTraceCreator, cuiName, emptyList(), traceMetaSet)
    } else {
        ed3.a(cuiName, emptyList(), true)
    }
    // Failures are reported on the trace, then rethrown or wrapped by kind.
    return trace.use {
        try {
            // All five parts of at1 come from nativeAdUtil, and each call gets the same layout,
            // which may be null.
            at1(
                nativeAdUtil.a(layout, mediaviewScaleType, assetViews),
                nativeAdUtil.c(layout),
                nativeAdUtil.b(layout),
                nativeAdUtil.a(layout),
                nativeAdUtil.a()
            )
        } catch (e: Throwable) {
            // b(e) runs for every failure. PassThroughException leaves right after it, so a(e)
            // never sees that kind.
            trace.b(e)
            if (e is PassThroughException) {
                throw e
            }
            trace.a(e)
            // The timeout test comes before the CancellationException test because
            // TimeoutCancellationException is a subclass of it, and in the reverse order it would
            // be wrapped in dt0.
            if (e is TimeoutCancellationException) {
                throw ev0(e)
            }
            if (e is CancellationException) {
                throw dt0(e)
            }
            if (e is au0) {
                throw e
            }
            // Any throwable not matched above ends up wrapped in it0.
            throw it0(e)
        }
    }
}

/**
 * The receiver and count go to escapeIdentifier in reverse order, count first.
 */
fun String.repeat(count: Int): String = Hash_commonKt.escapeIdentifier(count, this)

/**
 * Bytes with a short escape get two characters. Other bytes outside printable ASCII become a
 * backslash and three octal digits. Because toInt() sign-extends, byte 0xFF is -1, and the masks
 * turn it into \377, while 0x80 gives \200.
 */
fun ByteArray.toEscapedString(): String {
    val result = StringBuilder(size)
    for (element in this) {
        when (val ch = element.toInt()) {
            0x7 -> result.append("\\a")
            0x8 -> result.append("\\b")
            0x9 -> result.append("\\t")
            0xA -> result.append("\\n")
            0xB -> result.append("\\v")
            0xC -> result.append("\\f")
            0xD -> result.append("\\r")
            0x22 -> result.append("\\\"")
            0x5C -> result.append("\\\\")
            0x27 -> result.append("\\'")
            else -> if (ch !in 0x20..0x7E) {
                result.append('\\')
                result.append((((ch ushr 6) and 0x3) + '0'.code).toChar())
                result.append((((ch ushr 3) and 0x7) + '0'.code).toChar())
                result.append(((ch and 0x7) + '0'.code).toChar())
            } else {
                result.append(ch.toChar())
            }
        }
    }
    return result.toString()
}

fun setBase64Background(context: Context, view: View, base64String: String?) {
    // These flags are cleared before the empty check, so a null or empty string still leaves the
    // view non-interactive.
    view.isClickable = false
    view.isFocusable = false
    if (TextUtils.isEmpty(base64String)) {
        return
    }
    // The context itself is used when it has no application context.
    val resources = (context.applicationContext ?: context).resources
    resources?.displayMetrics?.run {
        val byteArray = try {
            Base64.decode(base64String, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            // Input that is not valid Base64 returns here and leaves the view's current background
            // unchanged.
            return@run
        }
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        val drawable = BitmapDrawable(resources, bitmap)
        // Setting the target density to the screen's densityDpi scales the bitmap for the device,
        // and REPEAT tiles it across both axes.
        drawable.setTargetDensity(densityDpi)
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        view.background = drawable
    }
}

fun Context.isAppInBackground(): Boolean {
    // A missing system service or process list gives false, which means not in the background.
    val keyguardManager = getSystemService(KeyguardManager::class.java) ?: return false
    val powerManager = getSystemService(PowerManager::class.java) ?: return false
    val activityManager = getSystemService(ActivityManager::class.java) ?: return false
    val processes = activityManager.runningAppProcesses ?: return false
    val pid = Process.myPid()
    // Only this process's entry is judged. If it is not listed at all, the loop ends and the
    // function returns true.
    for (process in processes) {
        if (pid != process.pid) {
            continue
        }
        // For example, with the screen on and unlocked, an importance other than
        // IMPORTANCE_FOREGROUND still counts as background.
        return !powerManager.isInteractive || keyguardManager.isKeyguardLocked ||
                process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
    return true
}
