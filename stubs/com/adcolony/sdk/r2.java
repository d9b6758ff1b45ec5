// Stand-in for AdColony (obfuscated internal).
package com.adcolony.sdk;

public class r2 {
    public static void g() { }
    public static Object f(Object options) { return null; }
}
