/*
 * Callback receiving buffering progress, as a percent, from a player.
 */
package app.media;

public interface OnBufferingUpdateListener {
    void onBufferingUpdate(MediaPlayerBase mediaPlayerBase, int percent);
}
