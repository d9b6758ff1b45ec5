// Stand-in for the Google Mobile Ads Vungle mediation adapter: the adapter's log tag.
package com.google.ads.mediation.vungle;

public final class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
}
