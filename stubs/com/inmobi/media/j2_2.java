// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class j2_2 {
    public static void a(j2_2 j, int focusChange) { }
}
