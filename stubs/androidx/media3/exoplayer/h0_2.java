// Stand-in for androidx.media3 (PlaybackInfoUpdate under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public class h0_2 {
    public int a;
    public boolean c;
    public int d;
    public Object e;
}
