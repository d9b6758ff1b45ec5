/*
 * Info callback with two codes; returning true marks it handled.
 */
package app.media;

public interface OnInfoListener {
    boolean onInfo(MediaPlayerBase mediaPlayerBase, int what, int extra);
}
