// Stand-in for AdColony (obfuscated internal).
package com.adcolony.sdk;

public class g_2 {
    public static void i(Object app) { }
    public static void g(String zone, Object app, Object options) { }
}
