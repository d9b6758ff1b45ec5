// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal;

public class y2_2 {
    public static void a(com.vungle.ads.BidTokenCallback callback, Object token) { }
}
