// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class N0 {
    public static void a(N0 n, android.view.View view, long delay, boolean flag, oj options) { }
    public static void a(N0 n, android.app.Activity activity, long delay, boolean flag, oj options) { }
}
