/*
 * Binds an adapter, its response parameters, a context and an ad listener into a Kotlin Function3
 * that runs once a waterfall has been fetched. invoke takes the fetched list, the AdData and the
 * AdRequestPayload, and forwards them with the bound values to one of three static handlers on
 * EvviLioMediationAdapter. Index 0 selects the interstitial handler, 1 the rewarded handler, and
 * any other value the native ad handler. The handler's return value is passed back unchanged.
 */
package com.evvilio.adapter;

import android.content.Context;

import com.evvilio.adapter.listener.TapMindAdapterResponseParameters;
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener;
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener;
import com.evvilio.ads.reward.TapMindRewardedAdapterListener;
import com.evvilio.network.AdData;
import com.evvilio.network.AdRequestPayload;

import java.util.List;

public final class WaterfallLoadFunction implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final EvviLioMediationAdapter adapter;
    public final TapMindAdapterResponseParameters adapterParams;
    public final Context context;
    /**
     * Held as Object and cast in invoke, so it must match the index: an interstitial listener for
     * 0, a rewarded listener for 1, or a native ad listener otherwise. A mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object listener;

    public WaterfallLoadFunction(EvviLioMediationAdapter evviLioMediationAdapter, TapMindAdapterResponseParameters adapterParams, Context context, Object listener, int i) {
        this.index = i;
        this.adapter = evviLioMediationAdapter;
        this.adapterParams = adapterParams;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter.onInterstitialWaterfallFetched(this.adapter, this.adapterParams, this.context, (TapMindInterstitialAdapterListener) this.listener, (List) obj, (AdData) obj2, (AdRequestPayload) obj3);
            case 1:
                return EvviLioMediationAdapter.onRewardedWaterfallFetched(this.adapter, this.adapterParams, this.context, (TapMindRewardedAdapterListener) this.listener, (List) obj, (AdData) obj2, (AdRequestPayload) obj3);
            default:
                return EvviLioMediationAdapter.onNativeAdWaterfallFetched(this.adapter, this.adapterParams, this.context, (TapMindNativeAdAdapterListener) this.listener, (List) obj, (AdData) obj2, (AdRequestPayload) obj3);
        }
    }
}
