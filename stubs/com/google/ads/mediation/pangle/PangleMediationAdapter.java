// Stand-in for the Google Mobile Ads Pangle mediation adapter: the adapter's log tag.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
