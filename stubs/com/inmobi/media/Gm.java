// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Gm {
    public static void b() { }
}
