// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class j1_2 {
    public static Object a(n1_2 n, X x) { return null; }
}
