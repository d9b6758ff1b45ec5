// Stand-in for androidx.media3 (an ExoPlayer listener event under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public final class y_2 {
    public y_2(boolean value) {
    }
}
