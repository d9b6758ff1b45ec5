// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Xk {
    public static void a(ol o, android.graphics.Bitmap bitmap) { }
}
