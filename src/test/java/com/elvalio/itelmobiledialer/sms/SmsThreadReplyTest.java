package com.elvalio.itelmobiledialer.sms;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** J11: a reply typed in the thread of a number that is no contact goes to that number, not to the label's "unknown". */
@RunWith(AppTestRunner.class)
public class SmsThreadReplyTest {
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> service;
    private ActivityController<ShowSMSDetailsActivity> thread;

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "5.00", "USD");
        sw.rates.put("880", new java.math.BigDecimal("0.05"));
        Online.startSwitch(sw, "1001", "secret");
        service = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        if (thread != null) {
            thread.destroy();
        }
        Online.stop(service, sw);
    }

    @Test
    public void replyGoesToTheThreadsNumber() throws Exception {
        thread = Robolectric.buildActivity(ShowSMSDetailsActivity.class, new Intent().putExtra("number", "8801711000000")).setup();
        ShowSMSDetailsActivity screen = thread.get();
        assertEquals(screen.getString(R.string.unknown), screen.contactNumber.getText().toString());
        screen.smsMessage.setText("On my way");
        screen.smsMessage.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Poll.until(() -> sw.sms.size() == 1, 200, 50, Duration.ofMillis(250));
        assertEquals("8801711000000", sw.sms.get(0)[2]);
        assertEquals("On my way", sw.sms.get(0)[3]);
    }
}
