// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Ta {
    public static Object a(Qa q) { return null; }
}
