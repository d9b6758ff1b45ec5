// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class U7 {
    public static Object a(Ej e) { return null; }
}
