// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter;

import android.os.Bundle;
import com.evvilio.adapter.listener.TapMindAdapterError;

import com.evvilio.ads.reward.TapMindReward;
import com.evvilio.ads.reward.TapMindRewardedAdapterListener;
import kotlin.Unit;

public final class EvviLioMediationAdapter$loadRewardedFromWaterfall$networkListener$1 {
    public static Object a(TapMindRewardedAdapterListener l, TapMindReward r, Bundle b) { l.onUserRewarded(r); return Unit.INSTANCE; }
    public static Object a(TapMindRewardedAdapterListener l, TapMindAdapterError e, Bundle b) { l.onRewardedAdLoadFailed(e); return Unit.INSTANCE; }
    public static Object dispatchRewardedClicked(TapMindRewardedAdapterListener l) { l.onRewardedAdClicked(); return Unit.INSTANCE; }
    public static Object dispatchRewardedClicked(TapMindRewardedAdapterListener l, Bundle b) { l.onRewardedAdClicked(b); return Unit.INSTANCE; }
    public static Object dispatchRewardedDisplayed(TapMindRewardedAdapterListener l) { l.onRewardedAdDisplayed(); return Unit.INSTANCE; }
    public static Object dispatchRewardedDisplayed(TapMindRewardedAdapterListener l, Bundle b) { l.onRewardedAdDisplayed(b); return Unit.INSTANCE; }
    public static Object dispatchRewardedHidden(TapMindRewardedAdapterListener l) { l.onRewardedAdHidden(); return Unit.INSTANCE; }
    public static Object dispatchRewardedHidden(TapMindRewardedAdapterListener l, Bundle b) { l.onRewardedAdHidden(b); return Unit.INSTANCE; }
    public static Object dispatchRewardedLoaded(TapMindRewardedAdapterListener l) { l.onRewardedAdLoaded(); return Unit.INSTANCE; }
    public static Object dispatchRewardedLoaded(TapMindRewardedAdapterListener l, Bundle b) { l.onRewardedAdLoaded(b); return Unit.INSTANCE; }
}
