// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.banner;

public interface TapMindAdViewAdapterListener {
    void onAdViewAdLoaded(android.view.View view);
    void onAdViewAdLoaded(android.view.View view, android.os.Bundle extras);
    void onAdViewAdLoadFailed(com.evvilio.adapter.listener.TapMindAdapterError error);
    void onAdViewAdDisplayed();
    void onAdViewAdDisplayed(android.os.Bundle extras);
    void onAdViewAdDisplayFailed(com.evvilio.adapter.listener.TapMindAdapterError error);
    void onAdViewAdDisplayFailed(com.evvilio.adapter.listener.TapMindAdapterError error, android.os.Bundle extras);
    void onAdViewAdClicked();
    void onAdViewAdClicked(android.os.Bundle extras);
    void onAdViewAdHidden();
    void onAdViewAdHidden(android.os.Bundle extras);
    void onAdViewAdExpanded();
    void onAdViewAdExpanded(android.os.Bundle extras);
    void onAdViewAdCollapsed();
    void onAdViewAdCollapsed(android.os.Bundle extras);
}
