// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class ni_2 {
    public static void a(android.content.Context context, boolean flag) { }
}
