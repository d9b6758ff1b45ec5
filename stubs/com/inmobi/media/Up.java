// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Up {
    public static Object a(android.view.View view, Mj m) { return null; }
    public static Object b(android.view.View view, Mj m) { return null; }
}
