/*
 * Callback for new video width and height, with sarNum and sarDen values.
 */
package app.media;

public interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(MediaPlayerBase mediaPlayerBase, int width, int height, int sarNum, int sarDen);
}
