// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

public interface AppOpenAdEventCallback extends AdEventCallback {
}
