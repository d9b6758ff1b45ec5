package com.elvalio.itelmobiledialer.mobilemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;

import com.elvalio.itelmobiledialer.dialer.MorePageActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.profileinstaller.MoneyTransferClient;

import moneytransfer.ConfirmationFragment;
import moneytransfer.MoneyTransferInputFragment;
import phonebook.PhonebookDatabase;
import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;
import switchboard.TopupServer;

/** From the service's start and the More tab, a transfer goes login → country → service type → cost → password → send → history. */
@RunWith(AppTestRunner.class)
public class MoneyTransferTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private final TopupServer server = new TopupServer(sw);
    private ServiceController<DialerService> service;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ofMillis(100));
    }

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "20.00", "USD");
        Online.startSwitch(sw, "1001", "secret");
        server.addDestination(880, "Bangladesh", "BDT", "0.012", "0.10", "Mobile wallet=Personal,Agent", "Bank=Savings");
        server.start(0);
        service = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        Online.stop(service, sw);
        server.stop();
    }

    private MoneyTransferActivity activity;

    // From the More tab to a sent transfer of 1000 BDT: 12.00 USD at the replacement's rate.
    private ConfirmationFragment send() throws Exception {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) more.findViewById(R.id.more_list)).getChildAt(0);
        rows.getChildAt(2).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(MoneyTransferActivity.class, intent).setup().get();
        waitFor(() -> activity.reportFragment.getView() != null);
        activity.reportFragment.getView().findViewById(R.id.new_money_transfer).performClick();

        MoneyTransferInputFragment input = activity.inputFragment;
        waitFor(() -> input.getView() != null && input.accountTypeSpinner.getCount() == 2 && !MoneyTransferClient.progressDialog.isShowing());
        assertEquals("Bangladesh", input.countrySpinner.getSelectedItem());
        assertEquals("Mobile wallet", input.transactionTypeSpinner.getSelectedItem());
        input.transactionNumberField.setText("8801711000000");
        input.amountField.setText("1000");
        input.getView().findViewById(R.id.submit_button).performClick();

        ConfirmationFragment confirm = activity.transferSession;
        waitFor(() -> confirm.getView() != null);
        assertEquals("12.00", confirm.totalCost.getText().toString());
        confirm.getView().findViewById(R.id.confirm_button).performClick();
        confirm.passwordField.setText("wrong");
        confirm.passwordDialog.findViewById(R.id.ok_button).performClick();
        assertEquals(confirm.getString(R.string.password_is_not_correct), confirm.errorMessageHolder.getText().toString());
        assertTrue(server.transfers.isEmpty());
        confirm.passwordField.setText("secret");
        confirm.passwordDialog.findViewById(R.id.ok_button).performClick();
        waitFor(() -> !server.transfers.isEmpty());
        assertEquals(new BigDecimal("8.00"), sw.accounts.get("1001").balance);
        return confirm;
    }

    private int storedStatus(TopupServer.Order order) {
        try (Cursor row = PhonebookDatabase.getInstance(app).queryMoneyTransferLog()) {
            if (!row.moveToFirst()) {
                return -1;
            }
            assertEquals(order.id, row.getInt(row.getColumnIndexOrThrow("transactionid")));
            return row.getInt(row.getColumnIndexOrThrow("status"));
        }
    }

    @Test
    public void transferIsConfirmedSentAndListed() throws Exception {
        send();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Transfer successful".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        TopupServer.Order order = server.transfers.values().iterator().next();
        waitFor(() -> storedStatus(order) == 1);
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.reportFragment.getView() != null && activity.reportFragment.historyList.getCount() > 0);
        activity.getOnBackPressedDispatcher().c();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pendingTransferIsUpdatedByTheStatusCheck() throws Exception {
        server.destinations.get(880).delayed = true;
        send();
        TopupServer.Order order = server.transfers.values().iterator().next();
        waitFor(() -> storedStatus(order) == 2);
        // No answer within 60 s: the code tells the user to check later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.your_transaction_is_processing_check_status_later),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.reportFragment.getView() != null);

        server.settle(order, true);
        activity.reportFragment.getView().findViewById(R.id.reload_pending_transaction).performClick();
        waitFor(() -> storedStatus(order) == 1);
    }
}
