// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class J3 {
    public static void a(s3_2 s, J3 j) { }
}
