// Stand-in for TapMind's AdMob custom-event adapter.
package com.tapmind.mediation.admob;

public class AdmobBannerCustomEventLoader {
    public AdConfig adConfig = new AdConfig();
}
