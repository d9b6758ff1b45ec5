// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.ads.core.data.datasource;

public class MaxAdRevenueListener {
    public static Object a(android.os.Bundle bundle, String key) { return null; }
}
