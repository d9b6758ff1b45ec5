// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.ads.core.data.datasource;

public class AndroidAppSetIdDataSource {
    public static Object b(AndroidAppSetIdDataSource source, com.google.android.gms.appset.AppSetIdInfo info) { return null; }
}
