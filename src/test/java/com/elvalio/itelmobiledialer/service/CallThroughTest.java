package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.SettingsActivity;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

import intents.IntentFactory;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** The settings' VoIP or call-through choice for mobile data (the test phone's network) decides how a dialled number goes out. */
@RunWith(AppTestRunner.class)
public class CallThroughTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> dialer;

    @Before
    public void setUp() throws Exception {
        Map<String, String> op = sw.addOperator("12", "Test Operator");
        op.put("CALLTHROUGH", "1");
        op.put("defaultAccessNumber", "5551000");
        op.put("DID_DTMF_DELAY", "6");
        op.put("defaultLanguage", "2");
        op.put("DID_HAS_HASH_AFTER_LANGUAGE", "1");
        op.put("DID_AUTHENTICATION_TYPE", "1");
        op.put("DID_HAS_HASH_AFTER_PIN", "1");
        sw.addAccount("1001", "secret", "12.50", "USD");
        sw.rates.put("880", new BigDecimal("0.05"));
        sw.answerCalls = false;
        Online.startSwitch(sw, "1001", "secret");
        app.getSharedPreferences("MobileDialer", 0).edit().putString("PIN", "1234").commit();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        dialer = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        Online.stop(dialer, sw);
        DialerService.directDialAllowed = true;
        SettingsHolder.getInstance().reset();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ofMillis(100));
    }

    // Chooses in the settings screen, stored on back, then dials as the dial pad does.
    private void chooseAndDial(int choice) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.settings_mobile)).check(choice);
        settings.onBackPressed();
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", "8801712345678"));
    }

    @Test
    public void callThroughStartsTheNativeDialerWithAccessNumberLanguagePinAndNumber() throws Exception {
        chooseAndDial(R.id.g_on_call_through);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("5551000,,2#1234#8801712345678", call.getData().getSchemeSpecificPart());
        assertTrue(sw.calls.isEmpty());
    }

    @Test
    public void voipSendsTheSameDialToTheSwitch() throws Exception {
        chooseAndDial(R.id.g_on_voip);
        waitFor(() -> sw.calls.size() == 1);
        assertEquals("8801712345678", sw.calls.values().iterator().next().callee);
    }
}
