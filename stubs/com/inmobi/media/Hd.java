// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Hd {
    public static Object a(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object b(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object c(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object d(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object e(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object f(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object g(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object h(Hd h, com.inmobi.ads.InMobiNative n) { return null; }
    public static Object a(Hd h, cf_2 c, com.inmobi.ads.AdMetaInfo info, com.inmobi.ads.InMobiNative n) { return null; }
}
