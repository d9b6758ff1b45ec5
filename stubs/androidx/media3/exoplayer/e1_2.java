// Stand-in for androidx.media3 (PlaylistTimeline under its R8 name: h = the child timelines): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

import androidx.media3.common.m0_2;

public class e1_2 extends m0_2 {
    public final m0_2[] h;

    public e1_2(m0_2[] timelines) {
        h = timelines;
    }

    @Override
    public boolean p() {
        for (m0_2 t : h) {
            if (!t.p()) return false;
        }
        return true;
    }
}
