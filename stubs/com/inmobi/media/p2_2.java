// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class p2_2 {
    public static void a(p2_2 p, android.widget.RelativeLayout layout) { }
}
