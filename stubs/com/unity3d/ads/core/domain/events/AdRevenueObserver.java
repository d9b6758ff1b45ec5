// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.ads.core.domain.events;

public class AdRevenueObserver {
    public static Object a(AdRevenueObserver observer, Throwable error) { return null; }
}
