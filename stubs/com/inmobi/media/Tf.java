// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Tf {
    public static Object a(java.util.Map.Entry entry) { return null; }
}
