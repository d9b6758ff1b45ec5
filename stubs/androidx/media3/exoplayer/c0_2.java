// Stand-in for androidx.media3 (a media source holder snapshot under its R8 name: b = timeline): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

import androidx.media3.common.m0_2;

public class c0_2 {
    public m0_2 b;
}
