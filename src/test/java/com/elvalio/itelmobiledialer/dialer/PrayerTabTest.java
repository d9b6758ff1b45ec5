package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import start.AppTestRunner;

/** The prayer tab opens the prayer-times host screen in the tab's colour and logs salat_opened. */
@RunWith(AppTestRunner.class)
public class PrayerTabTest {

    @Test
    public void prayerTabOpensHostScreenAndLogsEvent() {
        ActivityController<RootActivity> rootScreen = Robolectric.buildActivity(RootActivity.class).setup();
        RootActivity root = rootScreen.get();
        root.setupTabs();
        root.tabHost.setCurrentTabByTag("tid4");

        Intent started = shadowOf((android.app.Activity) root).getNextStartedActivity();
        assertEquals(PrayerTimesFlutterActivity.class.getName(), started.getComponent().getClassName());
        PrayerTimesFlutterActivity prayer = Robolectric.buildActivity(PrayerTimesFlutterActivity.class, started).setup().get();
        assertEquals(root.getColor(R.color.salat_app_bar_color), prayer.getWindow().getStatusBarColor());

        zzez analytics = FirebaseAnalytics.getInstance(root).a;
        assertEquals("salat_opened", analytics.events.get(analytics.events.size() - 1).first);
        rootScreen.destroy();
    }
}
