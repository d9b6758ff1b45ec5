// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal;

public class AnalyticsClient {
    public static void a() { }
}
