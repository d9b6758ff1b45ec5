// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class n1_2 {
    public static void a(n1_2 n, Ej e) { }
    public static void a(n1_2 n, tm t) { }
    public static Object a(n1_2 n, B6 b) { return null; }
    public static void b(n1_2 n) { }
    public static void c(n1_2 n) { }
}
