// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter;

import android.os.Bundle;
import com.evvilio.adapter.listener.TapMindAdapterError;

import com.evvilio.ads.banner.TapMindAdViewAdapterListener;
import kotlin.Unit;

public final class EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1 {
    public static Object a(TapMindAdViewAdapterListener l, android.view.View view, Bundle b) { l.onAdViewAdLoaded(view, b); return Unit.INSTANCE; }
    public static Object a(TapMindAdViewAdapterListener l, TapMindAdapterError e, Bundle b) { l.onAdViewAdLoadFailed(e); return Unit.INSTANCE; }
    public static Object dispatchAdViewClicked(TapMindAdViewAdapterListener l) { l.onAdViewAdClicked(); return Unit.INSTANCE; }
    public static Object dispatchAdViewClicked(TapMindAdViewAdapterListener l, Bundle b) { l.onAdViewAdClicked(b); return Unit.INSTANCE; }
    public static Object dispatchAdViewCollapsed(TapMindAdViewAdapterListener l) { l.onAdViewAdCollapsed(); return Unit.INSTANCE; }
    public static Object dispatchAdViewCollapsed(TapMindAdViewAdapterListener l, Bundle b) { l.onAdViewAdCollapsed(b); return Unit.INSTANCE; }
    public static Object dispatchAdViewDisplayed(TapMindAdViewAdapterListener l) { l.onAdViewAdDisplayed(); return Unit.INSTANCE; }
    public static Object dispatchAdViewDisplayed(TapMindAdViewAdapterListener l, Bundle b) { l.onAdViewAdDisplayed(b); return Unit.INSTANCE; }
    public static Object dispatchAdViewExpanded(TapMindAdViewAdapterListener l) { l.onAdViewAdExpanded(); return Unit.INSTANCE; }
    public static Object dispatchAdViewExpanded(TapMindAdViewAdapterListener l, Bundle b) { l.onAdViewAdExpanded(b); return Unit.INSTANCE; }
    public static Object dispatchAdViewHidden(TapMindAdViewAdapterListener l) { l.onAdViewAdHidden(); return Unit.INSTANCE; }
    public static Object dispatchAdViewHidden(TapMindAdViewAdapterListener l, Bundle b) { l.onAdViewAdHidden(b); return Unit.INSTANCE; }
}
