// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Ml {
    public static Object a(kotlin.Pair pair) { return null; }
    public static boolean a(java.util.Set values, wl w) { return false; }
}
