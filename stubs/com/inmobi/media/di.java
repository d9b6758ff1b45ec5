// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class di {
    public static Object a(String s) { return null; }
}
