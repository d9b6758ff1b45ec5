// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class d_2 {
    public static Object b(Object action) { return null; }
}
