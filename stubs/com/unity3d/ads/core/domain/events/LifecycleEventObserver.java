// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.ads.core.domain.events;

public class LifecycleEventObserver {
    public static Object a(LifecycleEventObserver observer, Throwable error) { return null; }
}
