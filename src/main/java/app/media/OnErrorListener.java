/*
 * Error callback; returning true tells the forwarder the error was handled.
 */
package app.media;

public interface OnErrorListener {
    boolean onError(MediaPlayerBase mediaPlayerBase, int what, int extra);
}
