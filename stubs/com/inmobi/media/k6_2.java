// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class k6_2 {
    public static void a(Integer i, android.content.Context context) { }
    public static void a(java.util.Map map, android.content.Context context) { }
    public static void b(android.view.WindowInsets insets, android.content.Context context) { }
}
