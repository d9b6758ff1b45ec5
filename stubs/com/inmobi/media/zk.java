// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class zk {
    public static Object c() { return null; }
    public static Object d() { return null; }
}
