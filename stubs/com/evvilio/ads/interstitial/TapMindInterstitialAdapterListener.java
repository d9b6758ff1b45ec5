// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.interstitial;

public interface TapMindInterstitialAdapterListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoaded(android.os.Bundle extras);
    void onInterstitialAdLoadFailed(com.evvilio.adapter.listener.TapMindAdapterError error);
    void onInterstitialAdDisplayed();
    void onInterstitialAdDisplayed(android.os.Bundle extras);
    void onInterstitialAdDisplayFailed(com.evvilio.adapter.listener.TapMindAdapterError error);
    void onInterstitialAdDisplayFailed(com.evvilio.adapter.listener.TapMindAdapterError error, android.os.Bundle extras);
    void onInterstitialAdClicked();
    void onInterstitialAdClicked(android.os.Bundle extras);
    void onInterstitialAdHidden();
    void onInterstitialAdHidden(android.os.Bundle extras);
}
