// Stand-in for androidx.media3 (an ExoPlayer lock object under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public final class f_2 {
}
