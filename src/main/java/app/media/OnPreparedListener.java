/*
 * Callback run when a player reports it has finished preparing.
 */
package app.media;

public interface OnPreparedListener {
    void onPrepared(MediaPlayerBase mediaPlayerBase);
}
