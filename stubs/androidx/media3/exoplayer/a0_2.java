// Stand-in for androidx.media3 (an ExoPlayerImpl component listener under its R8 name; a = the player): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public final class a0_2 {
    public final d0_2 a;

    public a0_2(d0_2 player) {
        a = player;
    }
}
