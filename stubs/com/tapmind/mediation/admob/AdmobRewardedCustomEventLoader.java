// Stand-in for TapMind's AdMob custom-event adapter.
package com.tapmind.mediation.admob;

public class AdmobRewardedCustomEventLoader {
    public AdConfig adConfig = new AdConfig();
    public void showAd(android.content.Context context) { }
}
