package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import start.AppTestRunner;

/** The server's newer dialer version brings up the update dialog; a store update starts the in-app flow. */
@RunWith(AppTestRunner.class)
public class UpdatePromptTest {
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
        while (!Intent.ACTION_VIEW.equals((view = shadowOf((android.app.Activity) root).getNextStartedActivity()).getAction())) {
        }
        assertEquals("https://updates.example/dialer.apk", view.getDataString());

        // The dial pad checks the store at start: the stand-in offers nothing until the test's own call sets an update.
        AppUpdateManager.startedFlow = null;
        Robolectric.buildActivity(ITelMobileDialerGUI.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(null, AppUpdateManager.startedFlow);
        AppUpdateManager.setAvailableUpdate(new AppUpdateInfo(2, 1 << 1));
        Robolectric.buildActivity(ITelMobileDialerGUI.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppUpdateManager.startedFlow.appUpdateType());
    }
}
