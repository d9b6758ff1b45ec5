// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class e_2 {
    public static Object a(kotlin.jvm.functions.Function0 action, O0 config, Wh callback) { return null; }
}
