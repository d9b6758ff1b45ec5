// Stand-in for the InMobi SDK.
package com.inmobi.ads;

public class InMobiBanner {
    public static Object a(InMobiBanner banner, com.inmobi.ads.controllers.PublisherCallbacks callbacks, boolean flag) { return null; }
}
