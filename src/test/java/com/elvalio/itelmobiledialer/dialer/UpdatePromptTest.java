package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dialer.ui2.UpdateHolder;
import app.dialogs.UpdateRetryListener;
import start.AppTestRunner;

/** J20: the server's newer dialer version brings up the update dialog; a store update starts the in-app flow. */
@RunWith(AppTestRunner.class)
@Config(shadows = UpdatePromptTest.TabsInWidget.class)
public class UpdatePromptTest {
    /** Robolectric's TabHost shadow adds tab indicators to the host, where the root screen looks for them in its TabWidget. */
    @Implements(TabHost.class)
    public static class TabsInWidget extends ShadowTabHost {
        @RealObject
        TabHost host;

        @Implementation
        @Override
        protected void addTab(TabHost.TabSpec spec) {
            super.addTab(spec);
            View indicator = ((ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
            host.removeView(indicator);
            host.getTabWidget().addView(indicator);
        }
    }

    private final SettingsHolder settings = SettingsHolder.getInstance();
    private final ByteArray version = settings.dialerVersion;

    @After
    public void noUpdateAfterwards() {
        settings.dialerVersion = version;
        AppUpdateManager.setAvailableUpdate(null);
    }

    @Test
    public void serverVersionDialogAndInAppUpdate() {
        settings.dialerVersion = new ByteArray("99.0.0");
        settings.autoUpdateUrl = new ByteArray("https://updates.example/dialer.apk");
        RootActivity.splashEnabled = false;
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.update_button).performClick();
        Intent view;
        while (!Intent.ACTION_VIEW.equals((view = shadowOf(root).getNextStartedActivity()).getAction())) {
        }
        assertEquals("https://updates.example/dialer.apk", view.getDataString());

        // The dial pad's check: the store stand-in offers nothing until the test's own call sets an update.
        ITelMobileDialerGUI dialPad = Robolectric.buildActivity(ITelMobileDialerGUI.class).setup().get();
        AppUpdateManager.startedFlow = null;
        new UpdateRetryListener(new UpdateHolder(dialPad), 3).onClick(null, 0);
        assertEquals(null, AppUpdateManager.startedFlow);
        AppUpdateManager.setAvailableUpdate(new AppUpdateInfo(2, 1 << 1));
        new UpdateRetryListener(new UpdateHolder(dialPad), 3).onClick(null, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppUpdateManager.startedFlow.appUpdateType());
    }
}
