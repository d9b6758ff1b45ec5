// Stand-in for androidx.media3 (ExoPlaybackException): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
