package com.elvalio.itelmobiledialer.dialer;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.VersionInfo;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;

import java.util.Calendar;

import app.ads.AdInitCompleteListener;
import app.ads.MobileAdsInitializer;
import app.dialer.ui2.AboutTextBinder;
import app.dialer.ui2.VisibilityBinder;
import media.platform.TaggedValue;

/** Version and copyright; a banner below them once the ads SDK is ready. */
public class AboutActivity extends BaseActivity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        new AboutTextBinder(findViewById(R.id.about_version), this, 0).invoke(VersionInfo.versionName);
        new AboutTextBinder(findViewById(R.id.about_copyright), this, 1).invoke(Calendar.getInstance().get(Calendar.YEAR));
        if (SettingsHolder.getInstance().enableAdMobAd && com.bumptech.glide.f_2.W(this).a()) {
            MobileAdsInitializer.initialize(this, new AdInitCompleteListener(this, 3));
        }
    }

    public static void onAdsInitialized(AboutActivity activity, InitializationStatus status) {
        LinearLayout container = activity.findViewById(R.id.about_ad);
        TaggedValue.loadBanner(new AdView(activity), container, activity.getString(R.string.admob_ad_unit_banner_settings), AdSize.BANNER);
        new VisibilityBinder(container, 0).invoke(Boolean.TRUE);
    }
}
