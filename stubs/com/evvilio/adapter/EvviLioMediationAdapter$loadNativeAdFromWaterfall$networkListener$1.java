// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter;

import android.os.Bundle;
import com.evvilio.adapter.listener.TapMindAdapterError;

import com.evvilio.ads.native_.TapMindNativeAd;
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener;
import kotlin.Unit;

public final class EvviLioMediationAdapter$loadNativeAdFromWaterfall$networkListener$1 {
    public static Object a(TapMindNativeAdAdapterListener l, TapMindNativeAd ad, Bundle b) { l.onNativeAdLoaded(ad, b); return Unit.INSTANCE; }
    public static Object dispatchNativeAdClicked(TapMindNativeAdAdapterListener l, Bundle b) { l.onNativeAdClicked(b); return Unit.INSTANCE; }
    public static Object dispatchNativeAdDisplayed(TapMindNativeAdAdapterListener l, Bundle b) { l.onNativeAdDisplayed(b); return Unit.INSTANCE; }
}
