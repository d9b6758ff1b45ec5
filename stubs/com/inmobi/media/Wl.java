// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Wl {
    public static void a(android.content.Intent intent, android.content.Context context) { }
}
