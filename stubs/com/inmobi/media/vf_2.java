// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class vf_2 {
    public static Object a(vf_2 v) { return null; }
    public static Object b(vf_2 v) { return null; }
    public static Object c(vf_2 v) { return null; }
    public static Object d(vf_2 v) { return null; }
    public static Object e(vf_2 v) { return null; }
    public static Object f(vf_2 v) { return null; }
    public static Object g(vf_2 v) { return null; }
    public static Object h(vf_2 v) { return null; }
}
