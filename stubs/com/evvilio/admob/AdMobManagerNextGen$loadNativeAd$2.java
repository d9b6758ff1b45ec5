// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.admob;

public final class AdMobManagerNextGen$loadNativeAd$2 {
    public static void a(Object manager, com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd ad, android.content.Context context, com.evvilio.ads.native_.TapMindNativeAdAdapterListener listener, String responseId) { }
}
