// Stand-in for the TapMind (EvviLio) mediation SDK: no network is loaded, every load reports no fill.
package com.evvilio.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.evvilio.adapter.listener.TapMindAdapterError;
import com.evvilio.adapter.listener.TapMindAdapterResponseParameters;
import com.evvilio.ads.banner.TapMindAdViewAdapterListener;
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener;
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener;
import com.evvilio.ads.reward.TapMindRewardedAdapterListener;
import com.evvilio.tapmindsads.TapMindAdFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

public class EvviLioMediationAdapter {
    public enum SdkInitState { NOT_INITIALIZED, READY }

    public final AtomicReference<SdkInitState> sdkInitState = new AtomicReference<>(SdkInitState.NOT_INITIALIZED);
    private final Handler main = new Handler(Looper.getMainLooper());

    private static TapMindAdapterError noFill() { return new TapMindAdapterError(204, "No fill"); }

    public void onMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else main.post(r);
    }

    public void loadBannerFromWaterfall(List<?> waterfall, Object data, String placementId, TapMindAdapterResponseParameters params, TapMindAdFormat format, Context context, int index, TapMindAdViewAdapterListener listener, String unitId, String sessionId, String networkId, Integer width, Integer height) {
        onMainThread(() -> listener.onAdViewAdLoadFailed(noFill()));
    }

    public void loadInterstitialFromWaterfall(List<?> waterfall, Object data, String placementId, TapMindAdapterResponseParameters params, Context context, int index, TapMindInterstitialAdapterListener listener, String unitId, String sessionId, String networkId) {
        onMainThread(() -> listener.onInterstitialAdLoadFailed(noFill()));
    }

    public void loadNativeAdFromWaterfall(List<?> waterfall, Object data, String placementId, TapMindAdapterResponseParameters params, Context context, int index, TapMindNativeAdAdapterListener listener, String unitId, String sessionId, String networkId) {
        if (listener != null) onMainThread(() -> listener.onNativeAdLoadFailed(noFill()));
    }

    public void loadRewardedFromWaterfall(List<?> waterfall, Object data, String placementId, TapMindAdapterResponseParameters params, Context context, int index, TapMindRewardedAdapterListener listener, String unitId, String sessionId, String networkId) {
        onMainThread(() -> listener.onRewardedAdLoadFailed(noFill()));
    }

    public static Object onInterstitialWaterfallFetched(EvviLioMediationAdapter a, TapMindAdapterResponseParameters p, Context c, TapMindInterstitialAdapterListener l, List<?> waterfall, Object data, Object payload) {
        a.loadInterstitialFromWaterfall(waterfall, data, null, p, c, 0, l, null, null, null);
        return Unit.INSTANCE;
    }

    public static Object onRewardedWaterfallFetched(EvviLioMediationAdapter a, TapMindAdapterResponseParameters p, Context c, TapMindRewardedAdapterListener l, List<?> waterfall, Object data, Object payload) {
        a.loadRewardedFromWaterfall(waterfall, data, null, p, c, 0, l, null, null, null);
        return Unit.INSTANCE;
    }

    public static Object onNativeAdWaterfallFetched(EvviLioMediationAdapter a, TapMindAdapterResponseParameters p, Context c, TapMindNativeAdAdapterListener l, List<?> waterfall, Object data, Object payload) {
        a.loadNativeAdFromWaterfall(waterfall, data, null, p, c, 0, l, null, null, null);
        return Unit.INSTANCE;
    }

    public static void invokeAction(Object action) {
        if (action instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0<?>) action).invoke();
    }

    public static Object b(TapMindRewardedAdapterListener listener, TapMindAdapterError error) { return null; }
    public static Object e(TapMindAdViewAdapterListener listener, TapMindAdapterError error) { return null; }
    public static Object g(TapMindInterstitialAdapterListener listener, TapMindAdapterError error) { return null; }
    public static Object h(TapMindNativeAdAdapterListener listener, TapMindAdapterError error) { return null; }
}
