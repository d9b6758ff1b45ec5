// Stand-in for androidx.media3 (DefaultTrackSelector under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

import android.content.Context;

public class i1_2 {
    public i1_2(Context context, int mode, boolean flag) {
    }
}
