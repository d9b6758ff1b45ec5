// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class xd {
    public static void a(f3_2 f, xd x) { }
}
