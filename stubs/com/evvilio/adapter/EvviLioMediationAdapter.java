// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter;

public class EvviLioMediationAdapter {
    public static Object b(com.evvilio.ads.reward.TapMindRewardedAdapterListener listener, com.evvilio.adapter.listener.TapMindAdapterError error) { return null; }
    public static Object e(com.evvilio.ads.banner.TapMindAdViewAdapterListener listener, com.evvilio.adapter.listener.TapMindAdapterError error) { return null; }
    public static Object g(com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener listener, com.evvilio.adapter.listener.TapMindAdapterError error) { return null; }
    public static Object h(com.evvilio.ads.native_.TapMindNativeAdAdapterListener listener, com.evvilio.adapter.listener.TapMindAdapterError error) { return null; }
}
