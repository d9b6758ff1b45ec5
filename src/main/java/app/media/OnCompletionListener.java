/*
 * Callback run when a player reaches the end of playback.
 */
package app.media;

public interface OnCompletionListener {
    void onCompletion(MediaPlayerBase mediaPlayerBase);
}
