/*
 * Callback run when a player reports that a seek has finished.
 */
package app.media;

public interface OnSeekCompleteListener {
    void onSeekComplete(MediaPlayerBase mediaPlayerBase);
}
