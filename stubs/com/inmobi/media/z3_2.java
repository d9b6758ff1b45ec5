// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class z3_2 {
    public static Object a(Md m) { return null; }
}
