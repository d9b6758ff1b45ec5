// Stand-in for the Google Mobile Ads AdColony mediation adapter: the adapter's log tag and error factory.
package com.google.ads.mediation.adcolony;

import com.google.android.gms.ads.AdError;

public final class AdColonyMediationAdapter {
    public static final String TAG = "AdColonyMediationAdapter";

    public static AdError createAdapterError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.adcolony");
    }
}
