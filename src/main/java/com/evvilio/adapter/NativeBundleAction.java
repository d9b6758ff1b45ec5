/*
 * Packs a native ad event, with its listener and a Bundle, into a Kotlin Function0 for later
 * invocation. invoke dispatches displayed for index 0 and clicked for every other value, through
 * the native ad network listener's static helpers.
 */
package com.evvilio.adapter;

import android.os.Bundle;

import com.evvilio.ads.native_.TapMindNativeAdAdapterListener;

public final class NativeBundleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0 is distinguished; 1, -1 or any other value all send clicked.
     */
    public final int index;
    public final TapMindNativeAdAdapterListener listener;
    public final Bundle bundle;

    public NativeBundleAction(TapMindNativeAdAdapterListener tapMindNativeAdAdapterListener, Bundle bundle, int i) {
        this.index = i;
        this.listener = tapMindNativeAdAdapterListener;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EvviLioMediationAdapter$loadNativeAdFromWaterfall$networkListener$1.dispatchNativeAdDisplayed(this.listener, this.bundle);
            default:
                return EvviLioMediationAdapter$loadNativeAdFromWaterfall$networkListener$1.dispatchNativeAdClicked(this.listener, this.bundle);
        }
    }
}
