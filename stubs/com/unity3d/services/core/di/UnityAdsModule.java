// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.services.core.di;

public class UnityAdsModule {
    public static Object b(com.unity3d.ads.core.data.repository.DiagnosticEventRepository repository, Throwable error) { return null; }
}
