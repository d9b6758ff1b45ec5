/*
 * Packs one of five banner ad events, together with its listener and a Bundle, into a Kotlin
 * Function0 so the event can be fired later by a plain invoke call. invoke picks the event by
 * index: 0 is expanded, 1 displayed, 2 hidden and 3 collapsed, while any other value means
 * clicked. Each event goes to a static dispatch helper on the banner network listener, together
 * with the stored listener and bundle.
 */
package com.evvilio.adapter;

import android.os.Bundle;

import com.evvilio.ads.banner.TapMindAdViewAdapterListener;

public final class BannerBundleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the event; values outside 0 to 3 fall through to clicked, so a new event needs its
     * own case placed before default.
     */
    public final int index;
    public final TapMindAdViewAdapterListener listener;
    public final Bundle bundle;

    /**
     * The index comes last, after the listener and the bundle.
     */
    public BannerBundleAction(TapMindAdViewAdapterListener tapMindAdViewAdapterListener, Bundle bundle, int i) {
        this.index = i;
        this.listener = tapMindAdViewAdapterListener;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewExpanded(this.listener, this.bundle);
            case 1:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewDisplayed(this.listener, this.bundle);
            case 2:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewHidden(this.listener, this.bundle);
            case 3:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewCollapsed(this.listener, this.bundle);
            default:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewClicked(this.listener, this.bundle);
        }
    }
}
