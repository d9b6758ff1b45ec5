// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class mc_2 {
    public static void a(com.google.android.gms.common.ConnectionResult result) { }
}
