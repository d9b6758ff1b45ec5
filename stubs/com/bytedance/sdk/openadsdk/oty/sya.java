// Stand-in for Pangle (obfuscated internal).
package com.bytedance.sdk.openadsdk.oty;

public class sya {
    public static void ycx(Throwable error, String a, String b, String c, int line) { }
}
