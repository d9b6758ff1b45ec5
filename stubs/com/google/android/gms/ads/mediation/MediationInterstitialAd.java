// Stand-in for Google Mobile Ads (play-services-ads).
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
