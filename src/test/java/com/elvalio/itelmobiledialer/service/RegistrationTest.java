package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.R;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import start.AppTestRunner;
import start.Poll;
import switchboard.SwitchReplacement;

/** From DialerService's start the app fetches its settings from the switch replacement and registers. */
@RunWith(AppTestRunner.class)
public class RegistrationTest {
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> controller;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ZERO);
    }

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "12.50", "USD");
        sw.start(0, 0);
        System.setProperty("dialer.stun", sw.settingsAddress());
    }

    @After
    public void tearDown() throws Exception {
        stopService();
        sw.stop();
        System.clearProperty("dialer.stun");
    }

    private DialerService startService(String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MobileDialer", 0).edit()
                .putString("username", "1001").putString("password", password).putString("op_code", "12").commit();
        controller = Robolectric.buildService(DialerService.class).create().startCommand(0, 1);
        return controller.get();
    }

    private void stopService() throws InterruptedException {
        if (controller != null) {
            SIPProvider provider = controller.get().sipProvider;
            controller.destroy();
            controller = null;
            waitFor(() -> provider == null || !provider.sipThread.isAlive() && !provider.registrationThread.isAlive());
        }
    }

    // The operator code saved, as the operator-code dialog does, and the provider restarted.
    private static void restartWith(DialerService service, String operatorCode) {
        service.preferences.edit().putString("op_code", operatorCode).commit();
        LocalBroadcastManager.getInstance(service).sendBroadcast(
                new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("restart_sip_provider", ""));
    }

    @Test
    public void provisionsRegistersAndReusesTheSettingsFile() throws Exception {
        DialerService service = startService("secret");
        waitFor(() -> SIPProvider.registered);
        assertNotNull(sw.accounts.get("1001").contact);
        File saved = service.getFileStreamPath(SettingsHolder.fileName(service));
        assertTrue(saved.getName().startsWith("STUN_INFO_12") && saved.exists());
        assertEquals(1, (int) sw.settingsRequests.get("12"));

        stopService();
        waitFor(() -> sw.accounts.get("1001").contact == null);
        startService("secret");
        waitFor(() -> SIPProvider.registered);
        assertEquals(1, (int) sw.settingsRequests.get("12"));
    }

    @Test
    public void restartWithAnotherOperatorCodeProvisionsAndRegistersAgain() throws Exception {
        sw.addOperator("34", "Other Operator");
        DialerService service = startService("secret");
        waitFor(() -> SIPProvider.registered);
        InetSocketAddress before = sw.accounts.get("1001").contact;
        // A code the settings server doesn't know: no settings file is kept for its error reply, and the old
        // operator's registration ends.
        restartWith(service, "99");
        waitFor(() -> sw.accounts.get("1001").contact == null && !SIPProvider.registered);
        assertFalse(service.getFileStreamPath(SettingsHolder.fileName(service)).exists());
        restartWith(service, "34");
        // The new socket registers at once, so the switch has the new address.
        waitFor(() -> sw.settingsRequests.containsKey("34") && sw.accounts.get("1001").contact != null
                && !before.equals(sw.accounts.get("1001").contact) && SIPProvider.registered);
        assertEquals("Other Operator", SettingsHolder.getInstance().operatorName.toString());
    }

    @Test
    public void wrongPasswordFailsTheLogin() throws Exception {
        List<String> statuses = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(String.valueOf(intent.getStringExtra("com.elvalio.itelmobiledialer.message.update_display_status")));
            }
        }, new IntentFilter("com.elvalio.dialer.dialpad_intent_filter"));
        DialerService service = startService("wrong");
        waitFor(() -> statuses.contains(service.getString(R.string.invalid_login)));
        assertTrue(service.sipProvider.authFailed);
        assertFalse(SIPProvider.registered);
        assertNull(sw.accounts.get("1001").contact);
    }

    @Test
    public void theInternetProbeNamesTheSettingsFileBySiteKind() throws Exception {
        // Only www.google.com (127.0.0.1 in the test hosts file) answers on 443: full internet.
        try (ServerSocket site = new ServerSocket(443, 5, InetAddress.getByName("127.0.0.1"))) {
            site.setSoTimeout(10000);
            Thread answer = new Thread(() -> {
                try (Socket s = site.accept()) {
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
                } catch (Exception ignored) {
                }
            });
            answer.start();
            DialerService.currentSite = null;
            DialerService service = startService("secret");
            waitFor(() -> SIPProvider.registered);
            answer.join();
            assertEquals("internet", DialerService.currentSite);
            assertEquals("STUN_INFO_12", SettingsHolder.fileName(service));
            assertTrue(service.getFileStreamPath("STUN_INFO_12").exists());
        }
    }

    @Test
    public void aNetworkChangeRegistersFromTheNewAddress() throws Exception {
        DialerService service = startService("secret");
        waitFor(() -> SIPProvider.registered);
        InetSocketAddress before = sw.accounts.get("1001").contact;
        // The address the phone had on the network it left.
        SIPProvider.localIp = new ByteArray("10.1.2.3");
        service.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !before.equals(sw.accounts.get("1001").contact));
        assertTrue(SIPProvider.registered);
    }

    @Test
    public void screenOffPausesRegistrationAfterThreeMinutesAndScreenOnResumesIt() throws Exception {
        DialerService service = startService("secret");
        waitFor(() -> SIPProvider.registered);
        ShadowAlarmManager alarms = shadowOf(service.alarmManager);
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm pause = alarms.getNextScheduledAlarm();
        assertTrue(pause.getTriggerAtMs() >= SystemClock.elapsedRealtime() + 179000);
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.getNextScheduledAlarm());
        assertTrue(SIPProvider.registered);

        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm fires: its intent reaches the service's start command.
        controller.withIntent(shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent()).startCommand(0, 2);
        waitFor(() -> sw.accounts.get("1001").contact == null);
        assertFalse(SIPProvider.registered);
        // The screen back on wakes the paused registration, which registers again.
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> SIPProvider.registered && sw.accounts.get("1001").contact != null);
    }
}
