// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.platform;

public class c_2 {
    public static void a(c_2 platform, androidx.core.util.a_2 consumer) { }
}
