// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Zi {
    public static boolean a(java.util.Set values, N4 n) { return false; }
}
