// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
    /** The empty ads earn nothing. */
    public long getValueMicros() {
        return 0;
    }
}
