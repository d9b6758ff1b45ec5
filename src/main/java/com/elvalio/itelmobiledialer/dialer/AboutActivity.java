package com.elvalio.itelmobiledialer.dialer;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;

/** The About screen; its content comes with the settings job. */
public class AboutActivity extends AppCompatActivity {
    public static int state;

    public static void onAdsInitialized(AboutActivity activity, InitializationStatus status) {
        throw new UnsupportedOperationException("gap: Ads, consent, prayer tab and analytics (jobs J21, J22 in shared/JOBS.md)");
    }
}
