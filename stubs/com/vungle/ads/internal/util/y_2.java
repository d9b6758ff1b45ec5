// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.util;

public class y_2 {
    public static void b(Object action) { }
}
