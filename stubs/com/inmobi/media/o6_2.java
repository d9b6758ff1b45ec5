// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class o6_2 {
    public static Object a(Md m) { return null; }
}
