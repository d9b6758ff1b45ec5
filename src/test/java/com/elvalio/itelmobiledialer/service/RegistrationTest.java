package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.R;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import start.AppTestRunner;
import start.Poll;
import switchboard.SwitchReplacement;

/** J3: from DialerService's start the app fetches its settings from the switch replacement and registers. */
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
        service.preferences.edit().putString("op_code", "34").commit();
        LocalBroadcastManager.getInstance(service).sendBroadcast(
                new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("restart_sip_provider", ""));
        // The new socket registers at once, so the switch has the new address.
        waitFor(() -> sw.settingsRequests.containsKey("34") && !before.equals(sw.accounts.get("1001").contact)
                && SIPProvider.registered);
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
}
