// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.native_;

public interface TapMindNativeAdAdapterListener {
    void onNativeAdLoaded(TapMindNativeAd ad, android.os.Bundle extras);
    void onNativeAdLoadFailed(com.evvilio.adapter.listener.TapMindAdapterError error);
    void onNativeAdDisplayed(android.os.Bundle extras);
    void onNativeAdClicked();
    void onNativeAdClicked(android.os.Bundle extras);
}
