// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.load;

public class k_2 {
    public static void a(l_2 l, Throwable error) { }
}
