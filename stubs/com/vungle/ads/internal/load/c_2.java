// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(i loader, com.vungle.ads.internal.model.b_2 advertisement) { }
}
