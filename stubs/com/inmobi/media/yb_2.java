// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class yb_2 {
    public static Object a() { return null; }
}
