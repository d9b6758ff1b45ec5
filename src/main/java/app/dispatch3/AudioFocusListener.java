/*
 * Feeds audio focus changes to one stored receiver, whose cast and called method depend on the
 * kind set at construction.
 */
package app.dispatch3;

import android.media.AudioManager;

import com.inmobi.media.j2_2;

import xyz.lanreria.audioplayers.player.a_2;
import xyz.lanreria.audioplayers.player.c_2;

/**
 * Forwards audio focus changes to the wrapped player, whose type is chosen by {@code kind}.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final Object target;
    public final int kind;

    public AudioFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Kind 0 expects a j2_2, kind 1 an a_2, anything else a c_2; a target of another type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                j2_2.a((j2_2) target, focusChange);
                break;
            case 1:
                ((a_2) target).s(focusChange);
                break;
            default:
                ((c_2) target).s(focusChange);
                break;
        }
    }
}
