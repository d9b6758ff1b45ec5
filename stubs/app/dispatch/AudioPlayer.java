// Stand-in for media3's DefaultAudioSink (R8-renamed into app.dispatch): only the state the merged classes touch.
package app.dispatch;

import android.media.AudioTrack;
import android.os.Looper;

import app.version.AudioSinkListener;

import java.util.concurrent.ExecutorService;

public final class AudioPlayer {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    public Looper playbackLooper;
    public AudioCapabilities audioCapabilities;
    public AudioSinkListener listener;
    public AudioDeviceHolder preferredDevice;
    public Object capabilitiesReceiver;
    public AudioTrack audioTrack;
    public long accumulatedMs;

    public AudioPlayer(Object builder) {
    }
}
