// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface AdapterStatus {
    enum InitializationState { NOT_STARTED, READY }
}
