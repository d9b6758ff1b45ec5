// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    boolean getHasVideoContent();

    float getAspectRatio();

    Drawable getMainImage();
}
