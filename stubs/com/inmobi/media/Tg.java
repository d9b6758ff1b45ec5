// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Tg {
    public static Object a(java.lang.ref.WeakReference ref) { return null; }
}
