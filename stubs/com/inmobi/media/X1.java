// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class X1 {
    public static void a(android.content.Context context, X1 x) { }
}
