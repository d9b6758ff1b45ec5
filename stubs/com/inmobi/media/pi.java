// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class pi {
    public static Object a(qi_2 q) { return null; }
    public static Object c() { return null; }
}
