// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Nk {
    public static Object a(Md m) { return null; }
}
