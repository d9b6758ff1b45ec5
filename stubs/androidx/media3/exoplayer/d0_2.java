// Stand-in for androidx.media3 (ExoPlayerImpl under its R8 name (only the fields the app's merged classes use)): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

import androidx.media3.common.a0_2;
import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    public static int a0;
    public final List<Object> o = new ArrayList<>();
    public a0_2 I;
    public z0_2 X;
    public boolean R;
    public int B;
    public int C;
    public boolean D;
    public int Y;
    public long Z;
    public final Events l = new Events();

    // ListenerSet: e = queue an event for the listeners (none here).
    public static final class Events {
        public void e(int eventFlag, Object event) {
        }
    }
    public app.analytics.PlaybackAnalytics q;
    public final androidx.media3.common.m0_2.Period n = new androidx.media3.common.m0_2.Period();

    // updatePlaybackInfo (plain: keeps the new info).
    public void b0(z0_2 info, int reason, boolean discontinuity, int discontinuityReason, long position, int index) {
        X = info;
    }
}
