// Stand-in for androidx.media3 (PlaybackInfo under its R8 name: a = timeline, d = requested position, s = position): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

import androidx.media3.common.m0_2;

public class z0_2 {
    public m0_2 a;
    public long d;
    public long s;
    public app.source.PeriodId b;
}
