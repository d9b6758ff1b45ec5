package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.recharge.RechargeReportActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** The More tab opens its screens; settings are stored on back; a language change is saved and applied; an invite by SMS reaches the command bus; the invite screen shows the balance. */
@RunWith(AppTestRunner.class)
public class MoreAndSettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Intent> bus = new ArrayList<>();

    private void listenToBus() {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                bus.add(intent);
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
    }

    @Test
    public void moreItemsOpenTheirScreensAndSettingsAreStoredOnBack() {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) more.findViewById(R.id.more_list)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            opened.add(shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Arrays.asList(SettingsActivity.class.getName(), NotificationActivity.class.getName(), MoneyTransferActivity.class.getName(),
                RechargeReportActivity.class.getName(), InviteFriendsActivity.class.getName(), AboutActivity.class.getName()), opened);

        listenToBus();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.settings_username)).setText("1001");
        ((EditText) settings.findViewById(R.id.settings_password)).setText("secret");
        ((RadioGroup) settings.findViewById(R.id.settings_wifi)).check(R.id.wifi_on_call_through);
        ((RadioGroup) settings.findViewById(R.id.settings_integrate)).check(R.id.integrate_native_yes);
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = app.getSharedPreferences("MobileDialer", 0);
        assertEquals("1001", prefs.getString("username", ""));
        assertEquals(R.id.wifi_on_call_through, prefs.getInt("wifion", 0));
        assertEquals(R.id.g_on_voip, prefs.getInt("gon", 0));
        assertEquals(R.id.integrate_native_yes, prefs.getInt("integratewithdialer", 0));
        assertTrue(settings.isFinishing());
        assertTrue(bus.get(0).hasExtra("restart_sip_provider"));
    }

    @Test
    @SuppressWarnings("removal")
    public void languageChangeIsSavedAndApplied() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((Spinner) settings.findViewById(R.id.settings_language)).setSelection(1);
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The listener ends the process for the relaunch; here the exit is stopped.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(1, app.getSharedPreferences("MobileDialer", 0).getInt("language_iso_position", 0));
        Intent relaunch = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(RootActivity.class.getName(), relaunch.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("fr", about.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void inviteScreenShowsTheBalanceOfTheRegisteredAccount() throws Exception {
        SwitchReplacement sw = new SwitchReplacement();
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "7.25", "EUR");
        Online.startSwitch(sw, "1001", "secret");
        ServiceController<DialerService> dialer = null;
        try {
            dialer = Online.startDialer(sw);
            Poll.until(() -> "7.25".equals(SIPProvider.balance), 200, 50, Duration.ofMillis(100));
            InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
            Poll.until(() -> invite.balanceView.getText().toString().equals(app.getString(R.string.balance_colon) + "7.25 EUR"),
                    100, 20, Duration.ofMillis(100));
        } finally {
            Online.stop(dialer, sw);
        }
    }

    @Test
    public void inviteBySmsReachesTheCommandBus() {
        listenToBus();
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        invite.findViewById(R.id.invite_number).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("5550100");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent sms = bus.get(bus.size() - 1);
        assertTrue(sms.hasExtra("sendsms"));
        assertEquals("5550100", sms.getStringArrayExtra("to1")[0]);
    }
}
