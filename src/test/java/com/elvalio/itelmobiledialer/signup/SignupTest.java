package com.elvalio.itelmobiledialer.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import start.AppTestRunner;
import start.Host;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** With no account, the program's start opens sign-up; number and PIN create the account on the switch. */
@RunWith(AppTestRunner.class)
public class SignupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private ServiceController<DialerService> dialer;
    private ActivityController<RootActivity> root;

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        Online.startSwitch(sw, null, null);
    }

    @After
    public void tearDown() throws Exception {
        root.destroy();
        Online.stop(dialer, sw);
        // Set by the SMS sign-up screen for the process's life.
        SIPProvider.smsSignup = false;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 300, 50, Duration.ofMillis(250));
    }

    // The launcher leads to the root screen, whose service provisions, finds no account and opens a sign-up screen.
    @SuppressWarnings("unchecked")
    private <T extends Activity> T startSignup(Class<T> type) throws Exception {
        RootActivity.splashEnabled = true;
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        StartUpActivtiy launcher = Robolectric.buildActivity(StartUpActivtiy.class).setup().get();
        root = Robolectric.buildActivity(RootActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // The host's part: one instance of each service, which every start request reaches.
        Host.startServices(services);
        dialer = (ServiceController<DialerService>) services.get(DialerService.class.getName());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    // The number is sent (command 100).
    private SignupActivity signUp(String number) throws Exception {
        SignupActivity screen = startSignup(SignupActivity.class);
        screen.countryCodePicker.p("BD");
        screen.numberField.setText(number);
        screen.signupButton.performClick();
        return screen;
    }

    @Test
    public void numberAndRetrievedPinRegisterTheNewAccount() throws Exception {
        SignupActivity screen = signUp("1712345678");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.otpPending && sw.pins.containsKey("8801712345678"));
        String pin = sw.pins.get("8801712345678");
        assertTrue(SmsRetrieverClient.deliverSms("<#> Your code is " + pin + " FA+9qCX9VSu"));
        waitFor(() -> SIPProvider.registered && sw.accounts.containsKey("8801712345678")
                && sw.accounts.get("8801712345678").contact != null);
        assertTrue(screen.isFinishing());
        assertEquals(pin, app.getSharedPreferences("MobileDialer", 0).getString("password", ""));
        assertEquals(pin, sw.accounts.get("8801712345678").password);
    }

    @Test
    public void emptyNumberAndWrongPinShowTheirMessages() throws Exception {
        SignupActivity screen = signUp("");
        assertEquals(screen.getString(R.string.entered_number_not_valid),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();

        screen.numberField.setText("1712345678");
        screen.signupButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.otpPending);
        screen.passwordField.setText("wrong");
        screen.submitPinButton.performClick();
        waitFor(() -> screen.getString(R.string.invalid_password).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sw.accounts.containsKey("8801712345678"));
    }

    @Test
    public void smsSignupMakesTheAccountOnceTheOperatorHasTheSms() throws Exception {
        sw.operators.get("12").put("signupNumbers", "5550100");
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("bd");
        SignupActivityWithSMS screen = startSignup(SignupActivityWithSMS.class);
        ((CheckBox) screen.findViewById(R.id.terms_checkbox)).setChecked(true);
        screen.signupButton.performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5550100", sms.getDestinationAddress());
        assertEquals("IMEI:" + DialerUtils.getUniqueId(app), sms.getText());
        // Before the SMS reaches the operator, the sign-up requests carrying the device id fail and resending is offered.
        waitFor(() -> screen.resendButton.getVisibility() == View.VISIBLE);
        assertTrue(sw.pins.isEmpty());

        // Once the operator's SMS gateway has it from the phone's number, signing up again makes that account and registers it.
        sw.receiveSms("8801712345678", sms.getText());
        screen.resendButton.performClick();
        screen.signupButton.performClick();
        waitFor(() -> SIPProvider.registered && sw.accounts.containsKey("8801712345678")
                && sw.accounts.get("8801712345678").contact != null);
        assertTrue(screen.isFinishing());
        assertEquals("8801712345678", app.getSharedPreferences("MobileDialer", 0).getString("username", ""));
    }
}
