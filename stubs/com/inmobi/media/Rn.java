// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Rn {
    public static Object a(org.xmlpull.v1.XmlPullParser parser, Rn factory, kotlin.jvm.internal.Ref.IntRef lastEvent) { return null; }
    public static Object a(org.xmlpull.v1.XmlPullParser parser, Rn factory, java.util.ArrayList errors) { return null; }
    public static Object a(org.xmlpull.v1.XmlPullParser parser, boolean flag, Rn content) { return null; }
}
