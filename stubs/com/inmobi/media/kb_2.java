// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class kb_2 {
    public static void a(kb_2 k) { }
    public static void b(kb_2 k) { }
    public static void c(kb_2 k) { }
    public static void a(kb_2 k, com.inmobi.ads.AdMetaInfo info) { }
    public static void b(kb_2 k, com.inmobi.ads.AdMetaInfo info) { }
}
