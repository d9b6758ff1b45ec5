// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.ads.core.data.datasource;

public class CachedFIdDataSource {
    public static Object a(CachedFIdDataSource source, Throwable error) { return null; }
}
