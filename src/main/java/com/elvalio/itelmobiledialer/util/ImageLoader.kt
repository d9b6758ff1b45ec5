package com.elvalio.itelmobiledialer.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.widget.ImageView
import java.util.Base64
import java.util.concurrent.Executors

// Contact pictures (photo or a lettered placeholder), the app context, a background executor,
// and the in-place Base64 coding of signalling packets.
object ImageLoader {
    @JvmField
    var appContext: Context? = null

    // Set once the server settings are in and the dialer can sign up and call.
    @JvmField
    @Volatile
    var dialerReady = false

    @JvmField
    @Volatile
    var suspended = false

    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun isSuspended(): Boolean = suspended

    // The saved UI language (Settings) applied to a base context.
    @JvmStatic
    fun wrapContext(base: Context): Context {
        val prefs = base.getSharedPreferences("MobileDialer", 0)
        if (!prefs.contains("language_iso_position")) return base
        val config = android.content.res.Configuration(base.resources.configuration)
        config.setLocale(java.util.Locale(base.resources.getStringArray(com.elvalio.itelmobiledialer.dialer.R.array.language_iso)[prefs.getInt("language_iso_position", 0)]))
        return base.createConfigurationContext(config)
    }

    @JvmStatic
    fun loadContactImage(activity: Activity?, photoUri: String?, imageView: ImageView, name: String?) {
        try {
            val stream = imageView.context.contentResolver.openInputStream(Uri.parse(photoUri))
            val bitmap = stream.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                showBitmap(imageView, bitmap)
                return
            }
        } catch (e: Exception) {
        }
        showPlaceholder(imageView, name)
    }

    // A coloured disc with the name's first letter.
    @JvmStatic
    fun showPlaceholder(imageView: ImageView, name: String?) {
        val size = 96
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val colors = ColorPalette.DEFAULT_PALETTE.colors
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = colors[Math.floorMod((name ?: "").hashCode(), colors.size)] as Int
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = -1
        paint.textSize = size / 2f
        paint.textAlign = Paint.Align.CENTER
        val letter = name?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        imageView.setImageBitmap(bitmap)
    }

    @JvmStatic
    fun showBitmap(imageView: ImageView, bitmap: Bitmap) {
        imageView.setImageBitmap(getCircularBitmap(bitmap))
    }

    @JvmStatic
    fun getCircularBitmap(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, ((size - source.width) / 2).toFloat(), ((size - source.height) / 2).toFloat(), paint)
        return out
    }

    // Base64-encodes data[offset, offset + length) in place; returns the encoded length.
    @JvmStatic
    fun encode(offset: Int, length: Int, data: kotlin.ByteArray): Int {
        val out = Base64.getEncoder().encode(data.copyOfRange(offset, offset + length))
        System.arraycopy(out, 0, data, offset, out.size)
        return out.size
    }

    // Base64-decodes data[offset, offset + length) in place; returns the decoded length.
    @JvmStatic
    fun decode(offset: Int, length: Int, data: kotlin.ByteArray): Int {
        val out = Base64.getMimeDecoder().decode(data.copyOfRange(offset, offset + length))
        System.arraycopy(out, 0, data, offset, out.size)
        return out.size
    }
}
