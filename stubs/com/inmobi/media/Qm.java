// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Qm {
    public static void a(Qm q, com.inmobi.ads.AdMetaInfo info) { }
    public static void a(Qm q, String s) { }
    public static void a(Qm q, o2_2 o) { }
    public static void a(Qm q, java.util.Map map) { }
    public static void a(Qm q, com.inmobi.ads.InMobiAdRequestStatus status) { }
    public static void a(Qm q, tm t) { }
}
