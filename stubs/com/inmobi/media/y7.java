// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class y7 {
    public static Object a() { return null; }
    public static Object c() { return null; }
    public static Object d() { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
}
