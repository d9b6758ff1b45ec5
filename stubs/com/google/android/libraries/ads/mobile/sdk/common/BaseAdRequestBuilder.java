// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;
import java.util.Set;

/** Request options change nothing, as no request leaves the device. */
public abstract class BaseAdRequestBuilder<T extends BaseAdRequestBuilder<T>> {
    protected final String adUnitId;

    protected BaseAdRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T putCustomTargeting(String key, String value) {
        return self();
    }

    public T setRequestAgent(String agent) {
        return self();
    }

    public T setContentUrl(String url) {
        return self();
    }

    public T setNeighboringContentUrls(Set<String> urls) {
        return self();
    }

    public T setGoogleExtrasBundle(Bundle extras) {
        return self();
    }
}
