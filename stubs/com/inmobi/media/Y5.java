// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Y5 {
    public static void F() { }
    public static void H() { }
    public static void J() { }
    public static void L() { }
    public static void N() { }
    public static void P() { }
}
