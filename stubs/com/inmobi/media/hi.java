// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class hi {
    public static Object a(String key, String s) { return null; }
}
