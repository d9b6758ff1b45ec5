// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdRequest {
    private final String adUnitId;

    protected AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder extends BaseAdRequestBuilder<Builder> {
        public Builder(String adUnitId) {
            super(adUnitId);
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
