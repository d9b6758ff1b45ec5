// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.reward;

public interface TapMindRewardedAdapterListener {
    void onRewardedAdLoaded();
    void onRewardedAdLoaded(android.os.Bundle extras);
    void onRewardedAdLoadFailed(com.evvilio.adapter.listener.TapMindAdapterError error);
    void onRewardedAdDisplayed();
    void onRewardedAdDisplayed(android.os.Bundle extras);
    void onRewardedAdDisplayFailed(com.evvilio.adapter.listener.TapMindAdapterError error);
    void onRewardedAdDisplayFailed(com.evvilio.adapter.listener.TapMindAdapterError error, android.os.Bundle extras);
    void onRewardedAdClicked();
    void onRewardedAdClicked(android.os.Bundle extras);
    void onRewardedAdHidden();
    void onRewardedAdHidden(android.os.Bundle extras);
    void onUserRewarded(TapMindReward reward);
    void onUserRewarded(TapMindReward reward, android.os.Bundle extras);
}
