// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

/** Common part of the stand-in's empty ads. */
public abstract class BaseAd<C> implements Ad {
    private final ResponseInfo info = new ResponseInfo();
    private C callback;

    public C getAdEventCallback() {
        return callback;
    }

    public void setAdEventCallback(C callback) {
        this.callback = callback;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return info;
    }

    @Override
    public void destroy() {
        callback = null;
    }
}
