package com.elvalio.itelmobiledialer.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvalio.itelmobiledialer.dialer.MorePageActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** More tab → recharge history → options → recharge by a card's PIN: the service checks the PIN and password at the switch. */
@RunWith(AppTestRunner.class)
public class RechargeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> service;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ofMillis(100));
    }

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "1.00", "USD");
        sw.addAccount("778899", "4321", "10.00", "USD");
        Online.startSwitch(sw, "1001", "secret");
        service = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        Online.stop(service, sw);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    @Test
    public void cardPinIsCheckedAtTheSwitch() throws Exception {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) more.findViewById(R.id.more_list)).getChildAt(0);
        rows.getChildAt(3).performClick();
        RechargeReportActivity report = next();
        report.findViewById(R.id.recharge_new).performClick();
        RechargeOptionsActivity options = next();
        options.findViewById(R.id.recharge_by_pin).performClick();
        RechargeByQRCodectivity byPin = next();

        byPin.findViewById(R.id.recharge_check).performClick();
        assertEquals(byPin.getString(R.string.recharge_enter_pin), ShadowToast.getTextOfLatestToast());
        ((EditText) byPin.findViewById(R.id.recharge_pin)).setText("778899");
        ((EditText) byPin.findViewById(R.id.recharge_pass)).setText("4321");
        byPin.findViewById(R.id.recharge_check).performClick();
        assertEquals(1, RechargeByQRCodectivity.pinState);
        waitFor(() -> sw.accounts.get("778899").contact != null && service.get().sipProvider.loggedIn);
    }
}
