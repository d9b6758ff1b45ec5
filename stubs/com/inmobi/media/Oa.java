// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Oa {
    public static Object a(Oa o) { return null; }
    public static Object a(Oa o, String tag) { return null; }
}
