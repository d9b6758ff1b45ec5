// Stand-in for androidx.media3 (a media source list under its R8 name: j = event handler): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public class y0_2 {
    public Object j;
}
