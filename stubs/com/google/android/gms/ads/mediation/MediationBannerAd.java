// Stand-in for Google Mobile Ads (play-services-ads).
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
