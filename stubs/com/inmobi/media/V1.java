// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class V1 {
    public static Object a(com.google.android.gms.appset.AppSetIdInfo info) { return null; }
}
