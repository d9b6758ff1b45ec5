package com.elvalio.itelmobiledialer.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.elvalio.itelmobiledialer.dialer.MorePageActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dispatch.TopupSocketClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;
import switchboard.TopupServer;

/** From the service's start and the More tab, a top-up goes country → operator → amount → confirm and is stored in `topuplog`. */
@RunWith(AppTestRunner.class)
public class TopUpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private final TopupServer server = new TopupServer(sw);
    private ServiceController<DialerService> service;
    private TopUpLogReportActivity log;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ofMillis(100));
    }

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator").put("TOPUP", "1");
        sw.addAccount("1001", "secret", "20.00", "USD");
        Online.startSwitch(sw, "1001", "secret");
        server.addOperator(7, 44, "United Kingdom", "Mobile One", "GBP", "1.30", "5", "10");
        server.addOperator(3, 44, "United Kingdom", "Zeta Mobile", "GBP", "1.00", "3");
        server.addOperator(9, 260, "Zambia", "Zed Tel", "ZMW", "0.05", "20");
        server.start(0);
        service = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        Online.stop(service, sw);
        server.stop();
        waitFor(() -> TopupSocketClient.instance == null || !TopupSocketClient.instance.isConnected2());
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T next() throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private MobileTopUpActivity openForm() throws Exception {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) more.findViewById(R.id.more_list)).getChildAt(0);
        rows.getChildAt(2).performClick();
        log = next();
        log.findViewById(R.id.new_topup).performClick();
        return next();
    }

    @Test
    public void topUpIsConfirmedStoredAndItsPendingStatusChecked() throws Exception {
        server.operators.get(7).delayed = true;
        MobileTopUpActivity form = openForm();
        // Countries and operators are listed by name, the first ones chosen; the server lists them in another order.
        waitFor(() -> form.countrySpinner.getCount() == 2 && form.amountSpinner.getCount() == 2);
        assertEquals("United Kingdom", form.countrySpinner.getItemAtPosition(0));
        assertEquals("Mobile One", form.operatorSpinner.getItemAtPosition(0));
        assertEquals("Zeta Mobile", form.operatorSpinner.getItemAtPosition(1));
        form.amountSpinner.setSelection(1);
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.please_entery_mobile_number), ShadowToast.getTextOfLatestToast());
        form.mobileNumberInput.setText("00 44 7700 900123");
        form.submitButton.performClick();
        ConfirmTopUpActivity confirm = next();
        assertEquals("447700900123", confirm.mobileNumber);
        confirm.findViewById(R.id.topup_confirm).performClick();
        waitFor(confirm::isFinishing);
        assertEquals(new BigDecimal("7.00"), sw.accounts.get("1001").balance);
        TopupServer.Order order = server.topUps.values().iterator().next();
        assertEquals("447700900123", order.number);
        waitFor(() -> log.pendingNumbers.length == 1);
        assertEquals(String.valueOf(order.id), log.pendingNumbers[0]);

        server.settle(order, true);
        log.onOptionsItemSelected(new RoboMenuItem(R.id.reload));
        waitFor(() -> log.pendingNumbers.length == 0 && log.adapter.getCount() > 0);
        log.topUpCursor.moveToFirst();
        assertEquals(1, log.topUpCursor.getInt(log.topUpCursor.getColumnIndexOrThrow("status")));
    }

    @Test
    public void wrongDigestFailsTheLogin() throws Exception {
        sw.accounts.get("1001").password = "changed";
        MobileTopUpActivity form = openForm();
        waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
    }
}
