package com.elvalio.itelmobiledialer.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.phonebook.ShowDetailsActivity;
import com.elvalio.itelmobiledialer.phonebook.ShowDetailsTest;
import com.elvalio.itelmobiledialer.service.CommonDataLoaderService;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** An SMS composed on the screen (from a contact's details) goes through the service to the switch; each result shows in history and its thread, which can be deleted; a reply in a thread goes to its number. */
@RunWith(AppTestRunner.class)
public class SmsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> service;
    private ActivityController<?> screen;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ofMillis(250));
    }

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator").put("SMS", "1");
        sw.addAccount("1001", "secret", "5.00", "USD");
        sw.rates.put("880", new java.math.BigDecimal("0.05"));
        sw.rates.put("1", new java.math.BigDecimal("0.02"));
        Online.startSwitch(sw, "1001", "secret");
        service = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.destroy();
        }
        Online.stop(service, sw);
    }

    private void compose(String number, String text) {
        NewSMSActivity compose = Robolectric.buildActivity(NewSMSActivity.class).setup().get();
        compose.numberText.setText(number);
        compose.smsMessage.setText(text);
        compose.findViewById(R.id.send_sms).performClick();
    }

    @Test
    public void smsFromContactDetailsToTwoRecipientsReachesTheSwitchAndEachThread() throws Exception {
        // The contact's SMS button opens the compose screen with the contact's number.
        Robolectric.setupContentProvider(ShowDetailsTest.Phones.class, ContactsContract.AUTHORITY);
        ShowDetailsActivity details = Robolectric.buildActivity(ShowDetailsActivity.class,
                new Intent().putExtra("id", 2L).putExtra("name", "Bob")).setup().get();
        waitFor(() -> details.getNumbersAdapter().getCount() == 1);
        details.getNumbersAdapter().getView(0, null, details.getNumbersList()).findViewById(R.id.sms_button).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewSMSActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15550100199", next.getStringExtra("to1"));

        // A second recipient typed: each gets the text, and each result is stored under its own number.
        NewSMSActivity compose = Robolectric.buildActivity(NewSMSActivity.class, next).setup().get();
        compose.numberText.setText("8801711000000");
        compose.smsMessage.setText("Hello there");
        compose.findViewById(R.id.send_sms).performClick();
        waitFor(() -> sw.sms.size() == 2);
        assertEquals("Hello there", sw.sms.get(0)[3]);

        // The contact's name, loaded as the root screen does, names its thread in the history.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildService(CommonDataLoaderService.class).create().startCommand(0, 1);
        ActivityController<SMSHistoryFragmentActivity> history = Robolectric.buildActivity(SMSHistoryFragmentActivity.class).setup();
        screen = history;
        waitFor(() -> history.get().viewModel.getMessageList().getValue().size() == 2);
        assertEquals(0L, history.get().viewModel.getMessageList().getValue().get(0).getStatus());
        waitFor(() -> {
            history.get().adapter.notifyDataSetChanged();
            ViewGroup rows = (ViewGroup) history.get().recycler.getChildAt(0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if ("Bob".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.pcl_name)).getText())) {
                    return true;
                }
            }
            return false;
        });
        history.destroy();

        for (String number : new String[] {"15550100199", "8801711000000"}) {
            ActivityController<ShowSMSDetailsActivity> thread = Robolectric.buildActivity(ShowSMSDetailsActivity.class,
                    new Intent().putExtra("number", number)).setup();
            screen = thread;
            waitFor(() -> thread.get().viewModel.getMessageList().getValue().size() == 1);
            assertEquals("Hello there", thread.get().viewModel.getMessageList().getValue().get(0).getContent());
            // Deleting the thread empties it and closes the screen.
            thread.get().deleteThread.performClick();
            assertTrue(thread.get().isFinishing());
            waitFor(() -> thread.get().viewModel.getMessageList().getValue().isEmpty());
            thread.destroy();
        }
        screen = null;
    }

    @Test
    public void smsTheSwitchRejectsShowsTheFailure() throws Exception {
        compose("4420000000", "No route");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("could not be sent to 4420000000"));
        ActivityController<ShowSMSDetailsActivity> thread = Robolectric.buildActivity(ShowSMSDetailsActivity.class,
                new Intent().putExtra("number", "4420000000")).setup();
        screen = thread;
        waitFor(() -> thread.get().viewModel.getMessageList().getValue().size() == 1);
        assertEquals(1, thread.get().viewModel.getMessageList().getValue().get(0).getType());
        assertTrue(sw.sms.isEmpty());
    }

    @Test
    public void replyInTheThreadOfANumberThatIsNoContactGoesToThatNumber() throws Exception {
        screen = Robolectric.buildActivity(ShowSMSDetailsActivity.class, new Intent().putExtra("number", "8801711000000")).setup();
        ShowSMSDetailsActivity thread = (ShowSMSDetailsActivity) screen.get();
        assertEquals(thread.getString(R.string.unknown), thread.contactNumber.getText().toString());
        thread.smsMessage.setText("On my way");
        thread.smsMessage.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> sw.sms.size() == 1);
        assertEquals("8801711000000", sw.sms.get(0)[2]);
        assertEquals("On my way", sw.sms.get(0)[3]);
    }
}
