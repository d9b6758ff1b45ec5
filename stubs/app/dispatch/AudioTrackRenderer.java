// Stand-in for media3's MediaCodecAudioRenderer (R8-renamed into app.dispatch): plain.
package app.dispatch;

import android.content.Context;
import android.os.Handler;

public final class AudioTrackRenderer extends PlaybackRenderer {
    public AudioTrackRenderer(Context context, Object selector, Handler handler, Object listener, Object sink) {
    }
}
