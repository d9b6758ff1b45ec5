/*
 * Registers one stream-event listener on an AudioTrack and delivers its events through a Handler
 * on the thread that built this object.
 */
package app.dispatch;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioTrackCallbacks {
    public final AudioPlayer owner;
    public final Handler handler;
    public final StreamEventListener callback;

    public AudioTrackCallbacks(AudioPlayer owner) {
        this.owner = owner;

        handler = new Handler(Looper.myLooper());
        callback = new StreamEventListener(this);
    }

    public void registerCallback(AudioTrack audioTrack) {
        audioTrack.registerStreamEventCallback(handler::post, callback);
    }

    public void unregisterCallback(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(callback);
        // A null token also drops events already posted but not yet run, so none arrive after
        // unregistering.
        handler.removeCallbacksAndMessages(null);
    }

}
