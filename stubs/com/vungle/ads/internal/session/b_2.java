// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.session;

public class b_2 {
    public static void a(java.io.File file, String data) { }
    public static void b(java.io.File file) { }
}
