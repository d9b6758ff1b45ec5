// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class jm {
    public static Object a(f3_2 f) { return null; }
    public static Object c() { return null; }
}
