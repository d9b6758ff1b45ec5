// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Ld {
    public static Object a(Ld l) { return null; }
    public static Object b(Ld l) { return null; }
    public static Object c(Ld l) { return null; }
    public static Object d(Ld l) { return null; }
    public static Object e(Ld l) { return null; }
}
