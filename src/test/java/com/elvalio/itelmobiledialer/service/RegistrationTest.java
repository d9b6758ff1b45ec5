package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import start.AppTestRunner;
import switchboard.SwitchReplacement;

/** J3: from DialerService's start the app fetches its settings from the switch replacement and registers. */
@RunWith(AppTestRunner.class)
public class RegistrationTest {
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> controller;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "12.50", "USD");
        sw.start(0, 0);
        System.setProperty("dialer.stun", sw.settingsAddress());
    }

    @After
    public void tearDown() throws Exception {
        stopService();
        sw.stop();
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
        Application app = RuntimeEnvironment.getApplication();
        DialerService service = startService("secret");
        waitFor(() -> SIPProvider.registered);
        assertNotNull(sw.accounts.get("1001").contact);
        File[] saved = app.getFilesDir().listFiles((dir, name) -> name.startsWith("STUN_INFO_12"));
        assertEquals(1, saved.length);
        assertEquals(1, (int) sw.settingsRequests.get("12"));

        stopService();
        waitFor(() -> sw.accounts.get("1001").contact == null);
        startService("secret");
        waitFor(() -> SIPProvider.registered);
        assertEquals(1, (int) sw.settingsRequests.get("12"));
    }

    @Test
    public void wrongPasswordFailsTheLogin() throws Exception {
        DialerService service = startService("wrong");
        waitFor(() -> service.sipProvider != null && service.sipProvider.authFailed);
        assertFalse(SIPProvider.registered);
        assertEquals(null, sw.accounts.get("1001").contact);
    }
}
