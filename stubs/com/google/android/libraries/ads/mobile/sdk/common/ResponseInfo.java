// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

public final class ResponseInfo {
    public String getResponseId() {
        return null;
    }
}
