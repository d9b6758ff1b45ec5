// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter;

import android.os.Bundle;
import com.evvilio.adapter.listener.TapMindAdapterError;

import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener;
import kotlin.Unit;

public final class EvviLioMediationAdapter$loadInterstitialFromWaterfall$networkListener$1 {
    public static Object a(TapMindInterstitialAdapterListener l, TapMindAdapterError e, Bundle b) { l.onInterstitialAdLoadFailed(e); return Unit.INSTANCE; }
    public static Object dispatchInterstitialClicked(TapMindInterstitialAdapterListener l) { l.onInterstitialAdClicked(); return Unit.INSTANCE; }
    public static Object dispatchInterstitialClicked(TapMindInterstitialAdapterListener l, Bundle b) { l.onInterstitialAdClicked(b); return Unit.INSTANCE; }
    public static Object dispatchInterstitialDisplayed(TapMindInterstitialAdapterListener l) { l.onInterstitialAdDisplayed(); return Unit.INSTANCE; }
    public static Object dispatchInterstitialDisplayed(TapMindInterstitialAdapterListener l, Bundle b) { l.onInterstitialAdDisplayed(b); return Unit.INSTANCE; }
    public static Object dispatchInterstitialHidden(TapMindInterstitialAdapterListener l) { l.onInterstitialAdHidden(); return Unit.INSTANCE; }
    public static Object dispatchInterstitialHidden(TapMindInterstitialAdapterListener l, Bundle b) { l.onInterstitialAdHidden(b); return Unit.INSTANCE; }
    public static Object dispatchInterstitialLoaded(TapMindInterstitialAdapterListener l) { l.onInterstitialAdLoaded(); return Unit.INSTANCE; }
    public static Object dispatchInterstitialLoaded(TapMindInterstitialAdapterListener l, Bundle b) { l.onInterstitialAdLoaded(b); return Unit.INSTANCE; }
}
