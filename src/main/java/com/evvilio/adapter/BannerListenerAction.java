/*
 * Packs one of five banner ad events and its listener into a Kotlin Function0 for later
 * invocation, with no Bundle attached. invoke follows the same index order as BannerBundleAction:
 * 0 is expanded, 1 displayed, 2 hidden and 3 collapsed, while any other value means clicked. Each
 * event is forwarded to the matching single-argument static dispatch helper on the banner network
 * listener.
 */
package com.evvilio.adapter;

import com.evvilio.ads.banner.TapMindAdViewAdapterListener;

public final class BannerListenerAction implements kotlin.jvm.functions.Function0 {
    /**
     * Values outside 0 to 3 all fall through to clicked.
     */
    public final int index;
    public final TapMindAdViewAdapterListener listener;

    public BannerListenerAction(TapMindAdViewAdapterListener tapMindAdViewAdapterListener, int i) {
        this.index = i;
        this.listener = tapMindAdViewAdapterListener;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewExpanded(this.listener);
            case 1:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewDisplayed(this.listener);
            case 2:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewHidden(this.listener);
            case 3:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewCollapsed(this.listener);
            default:
                return EvviLioMediationAdapter$loadBannerFromWaterfall$networkListener$1.dispatchAdViewClicked(this.listener);
        }
    }
}
