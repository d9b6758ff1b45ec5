// Stand-in for media3's MediaCodecAudioRenderer state (R8-renamed into app.dispatch).
package app.dispatch;

public class AudioRenderer extends PlaybackRenderer {
    public androidx.work.impl.model.c_2 eventDispatcher;
    public boolean discontinuityPending;
}
