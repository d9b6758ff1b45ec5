// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class xb_2 {
    public static Object a(xb_2 x, String key, Object details, Throwable error) { return null; }
}
