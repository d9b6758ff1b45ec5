// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class l5_2 {
    public static Object b() { return null; }
}
