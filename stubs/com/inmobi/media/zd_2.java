// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class zd_2 {
    public static Object b() { return null; }
    public static Object d() { return null; }
}
