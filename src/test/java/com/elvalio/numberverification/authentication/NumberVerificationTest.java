package com.elvalio.numberverification.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.PhoneAuthProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.elvalio.itelmobiledialer.dialer.R;

import start.AppTestRunner;
import start.Poll;
import switchboard.VerificationServer;

/** A number is verified by phone OTP, or by a WhatsApp code the verification server checks. */
@RunWith(AppTestRunner.class)
public class NumberVerificationTest {
    private static final String NUMBER = "+8801712345678";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MobileDialer", 0);
    private VerificationServer server;
    private SSLContext defaultTls;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
            SSLContext.setDefault(defaultTls);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 500, 20, Duration.ZERO);
    }

    // The screen its opener started for a result.
    private static Intent started(Activity opener, Class<?> type) {
        Intent intent = shadowOf(opener).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // The number is typed and confirmed, which asks for the choice of channel.
    private static Intent chooseChannel(NumberVerificationActivity screen) {
        screen.binding.getPhoneNumberInput().setText(NUMBER);
        screen.binding.getVerifyButton().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(screen, ChoiceActivity.class);
    }

    @Test
    public void smsCodeVerifiesTheNumber() throws Exception {
        NumberVerificationActivity screen = Robolectric.buildActivity(NumberVerificationActivity.class).setup().get();
        Intent toChoice = chooseChannel(screen);
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class, toChoice).setup().get();
        choice.findViewById(R.id.choice_sms).performClick();
        Intent toSms = started(choice, AuthenticationSMSActivity.class);
        AuthenticationSMSActivity sms = Robolectric.buildActivity(AuthenticationSMSActivity.class, toSms).setup().get();
        waitFor(() -> sms.getCodeSent());

        assertTrue(PhoneAuthProvider.deliverCode("123456"));
        waitFor(sms::isFinishing);
        assertEquals(1, shadowOf(sms).getResultCode());
        assertEquals("8801712345678", prefs.getString("verified_number_o", null));

        shadowOf(choice).receiveResult(toSms, 1, null);
        shadowOf(screen).receiveResult(toChoice, shadowOf(choice).getResultCode(), null);
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals(NUMBER, shadowOf(screen).getResultIntent().getStringExtra("PHONE_NUMBER"));
    }

    @Test
    public void aCodeThatCouldNotBeSentIsSaidSoAndResendOffered() throws Exception {
        Intent intent = new Intent(app, AuthenticationSMSActivity.class).putExtra("PHONE_NUMBER", NUMBER);
        AuthenticationSMSActivity sms = Robolectric.buildActivity(AuthenticationSMSActivity.class, intent).setup().get();
        waitFor(() -> sms.getCodeSent());
        assertTrue(PhoneAuthProvider.deliverCode(null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The message stays: the resend countdown has stopped.
        assertEquals(sms.getString(R.string.code_not_sent), sms.binding.getStatusText().getText().toString());
        assertEquals(View.VISIBLE, sms.binding.getResendButton().getVisibility());
    }

    @Test
    public void whatsAppCodeIsCheckedByTheServerAndTheConfigPosted() throws Exception {
        server = new VerificationServer();
        server.start(0);
        defaultTls = SSLContext.getDefault();
        SSLContext.setDefault(server.clientContext());
        prefs.edit().putString("verification_server", server.url()).commit();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);

        Intent toChoice = chooseChannel(Robolectric.buildActivity(NumberVerificationActivity.class).setup().get());
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class, toChoice).setup().get();
        choice.findViewById(R.id.choice_whatsapp).performClick();
        // After the code screen the app opens WhatsApp's store page (the code has no link to WhatsApp itself).
        assertEquals("market://details?id=com.whatsapp", shadowOf(choice).getNextStartedActivityForResult().intent.getDataString());
        Intent toCode = started(choice, AuthenticationAppActivity.class);
        AuthenticationAppActivity code = Robolectric.buildActivity(AuthenticationAppActivity.class, toCode).setup().get();

        code.binding.getOtpInput().setText("000000");
        code.binding.getVerifyButton().performClick();
        waitFor(() -> code.getString(R.string.wrong_code).equals(code.binding.getStatusText().getText().toString()));

        code.binding.getOtpInput().setText(server.issueCode("whatsapp", NUMBER));
        code.binding.getVerifyButton().performClick();
        waitFor(code::isFinishing);
        assertEquals(1, shadowOf(code).getResultCode());
        assertEquals(1, server.configs.size());
        assertEquals("{\"number\":\"+8801712345678\",\"config\":{},\"verifiedby\":\"WHATSAPP\"}", server.configs.get(0));
        assertEquals("8801712345678", prefs.getString("verified_number_o", null));
    }
}
