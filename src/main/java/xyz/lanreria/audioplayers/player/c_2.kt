/*
 * Manages an Android AudioFocusRequest built from the current a_2 context. The request is built
 * once at construction. A asks the audio manager, reached through q().a.a(), for focus, and t
 * gives it back. Both the immediate grant result and later focus changes go to s.
 */
package xyz.lanreria.audioplayers.player

import android.media.AudioFocusRequest
import android.media.AudioManager
import callbacks.CompletionCallback
import callbacks.ErrorCallback
import handlers.CompletionHandler
import kotlin.text.l_2
import xyz.lanreria.audioplayers.a_2

class c_2(
    val a: i,
    val b: CompletionHandler,
    val c: l_2,
) : com.bumptech.glide.d_2() {
    var d: a_2 = a.c

    var e: AudioFocusRequest? = null

    init {
        I()
    }

    override fun D(context: a_2) {
        d = context
    }

    override fun i(): a_2 = d

    override fun I() {
        // When d.e is AUDIOFOCUS_NONE no request is built, so u() is false.
        e = if (d.e == AudioManager.AUDIOFOCUS_NONE) null else
            AudioFocusRequest.Builder(d.e)
                .setAudioAttributes(d.a())
                .setOnAudioFocusChangeListener { s(it) }
                .build()
    }

    override fun u(): Boolean = e != null

    override fun A() {
        // e!! throws when no request was built, so this depends on u() being true.
        val focusResult = q().a.a().requestAudioFocus(e!!)
        s(focusResult)
    }

    override fun t() {
        // When no request exists, there is no focus to abandon.
        if (!u()) return
        val request = e ?: return
        q().a.a().abandonAudioFocusRequest(request)
    }

    override fun n(): CompletionCallback = b

    override fun o(): ErrorCallback = c

    override fun q(): i = a
}
