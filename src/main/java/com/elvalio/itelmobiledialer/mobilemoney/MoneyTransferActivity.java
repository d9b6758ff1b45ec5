/*
 * Hosts the mobile money screens, swapping a report fragment and an input fragment in one
 * container. onCreate fills static fields that other code can reach: the transfer client, the
 * session data and a transfer record. It then builds the fragments, shows the report first and
 * registers two local receivers. actionReceiver is registered in onResume and removed in onPause,
 * so it only hears broadcasts while the screen is in front.
 */
package com.elvalio.itelmobiledialer.mobilemoney;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v_2;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import xyz.lanreria.audioplayers.player.i;
import androidx.work.impl.model.n_2;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;

import app.topup.DialerBroadcastReceiver;

import logging.AppLog;

import java.util.ArrayList;

import moneytransfer.ConfirmationFragment;
import moneytransfer.MoneyTransferDialogListener;
import moneytransfer.MoneyTransferInputFragment;
import moneytransfer.MoneyTransferLogFragment;
import moneytransfer.MoneyTransferReceiver;
import moneytransfer.MoneyTransferStatusTask;
import moneytransfer.MoneyTransferTask;

public class MoneyTransferActivity extends BaseActivity {
    /**
     * Replaced with fresh objects in every onCreate, so a new activity discards what an earlier
     * one left here.
     */
    public static v_2 transferData = null;
    public static n_2 sessionData = null;
    public static boolean isTransferActive = false;

    /**
     * Fetched in onCreate and disconnected in onDestroy; being static, the field is shared by
     * every instance of this activity.
     */
    public static androidx.profileinstaller.MoneyTransferClient transferClient;
    /**
     * Both names change only when a switch actually adds a fragment; previousFragmentName then
     * holds the screen shown before it.
     */
    public String previousFragmentName = "";
    public String currentFragmentName = "";
    public MoneyTransferLogFragment reportFragment;
    public MoneyTransferInputFragment inputFragment;
    public ConfirmationFragment transferSession;
    /**
     * Paging state for the report screen. switchToReportFragment sets all three to 0 on every
     * call, even when the report is already showing.
     */
    public int reportCount;
    public int reportPage;
    public int reportOffset;
    public ArrayList fragmentList;
    public Handler handler;
    public final MoneyTransferReceiver actionReceiver = new MoneyTransferReceiver(this, 0);

    {
        new MoneyTransferTask(this, 2);
        new MoneyTransferTask(this, 1);
    }

    public final DialerBroadcastReceiver dialpadReceiver = new DialerBroadcastReceiver(2);
    public final MoneyTransferReceiver splashReceiver = new MoneyTransferReceiver(this, 1);
    public AlertDialog.Builder dialogBuilder;

    /**
     * Stores the builder on the given activity and shows a dialog that back presses and outside
     * taps cannot dismiss. The positive button, whose listener receives isFinish, is the only way
     * to close it.
     */
    public static void showDialog(MoneyTransferActivity moneyTransferActivity, String description, final boolean isFinish) {
        moneyTransferActivity.dialogBuilder = new AlertDialog.Builder(moneyTransferActivity)
                .setMessage(description)
                .setPositiveButton(android.R.string.yes, new MoneyTransferDialogListener(moneyTransferActivity, 0, isFinish));
        moneyTransferActivity.dialogBuilder.setCancelable(false);
        moneyTransferActivity.dialogBuilder.show();
    }

    /**
     * Does nothing if the input fragment is already added, so it is never added twice. The names
     * are updated before the transaction is built, so an exception after that point is printed and
     * leaves currentFragmentName naming the input screen.
     */
    public final void switchToInputFragment() {
        Object[] objArr = {inputFragment.isAdded()};
        AppLog.instance.debug("switchToMoneyTransferInputFragment:  %s", objArr);
        try {
            if (!inputFragment.isAdded()) {
                this.previousFragmentName = this.currentFragmentName;
                this.currentFragmentName = "MoneyTransferInputFragment";
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.g(R.id.mobile_money_page_container, inputFragment, "MoneyTransferInputFragment");
                transaction.d(false);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The counters are reset before the isAdded check; otherwise this works like
     * switchToInputFragment, tagging the report screen instead.
     */
    public final void switchToReportFragment() {
        Object[] objArr = {reportFragment.isAdded()};
        AppLog.instance.debug("switchToMoneyTransferReportFragment:  %s", objArr);
        try {
            reportOffset = 0;
            reportCount = 0;
            reportPage = 0;
            if (!reportFragment.isAdded()) {
                previousFragmentName = currentFragmentName;
                currentFragmentName = "MoneyTransferReportFragment";
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.g(R.id.mobile_money_page_container, reportFragment, "MoneyTransferReportFragment");
                transaction.d(false);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialerUtils.applyStatusBarStyle(this);
        setContentView(R.layout.money_transfer_container);
        // setSupportActionBar runs first so that getSupportActionBar returns this toolbar's bar;
        // the null check covers the case where none is available.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n();
            actionBar.q(getString(R.string.title_mobile_money));
            actionBar.m(true);
        }
        transferClient = androidx.profileinstaller.MoneyTransferClient.getInstance(this);
        sessionData = new n_2(12);
        // A new record with every string field empty replaces any earlier one.
        v_2 transferInfo = new v_2();
        transferInfo.a_5 = "";
        transferInfo.b_4 = "";
        transferInfo.c = "";
        transferInfo.d = "";
        transferInfo.e = "";
        transferInfo.f = "";
        transferData = transferInfo;
        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread.
        handler = new Handler();
        fragmentList = new ArrayList();
        reportFragment = new MoneyTransferLogFragment();
        inputFragment = new MoneyTransferInputFragment();
        transferSession = new ConfirmationFragment();
        getOnBackPressedDispatcher().a(new i(this, 15), this);
        // Must follow the fragment creation above, because it reads reportFragment.isAdded(); it
        // also zeroes the paging counters.
        switchToReportFragment();
        LocalBroadcastManager.getInstance(this).registerReceiver(dialpadReceiver, new IntentFilter("com.elvalio.dialer.dialpad_intent_filter"));
        LocalBroadcastManager.getInstance(this).registerReceiver(splashReceiver, new IntentFilter("splash_intent"));
        boolean registered = SIPProvider.registered;
        // 4 is View.INVISIBLE, so the status view is hidden but keeps its space in the layout.
        if (!SettingsHolder.getInstance().VOIP) {
            findViewById(R.id.registration_status).setVisibility(4);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Because transferClient is static, this disconnects the client seen through the field by
        // every holder.
        transferClient.disconnect();
        // Both receivers were registered with the local manager in onCreate. An
        // IllegalArgumentException is logged and ignored.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dialpadReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(splashReceiver);
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // For the up arrow the back-press dispatcher is called; every item still falls through to
        // the default handling, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().c();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Pairs with onResume; unregisterReceiver throws IllegalArgumentException for a
            // receiver that is not registered, and that exception is printed and ignored.
            unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("counrty_list_action");
        intentFilter.addAction("login_success_action");
        intentFilter.addAction("amount_action");
        intentFilter.addAction("money_transfer_action");
        ReceiverCompat.registerReceiver(this, actionReceiver, intentFilter);
        AppLog.instance.debug("onResume-Activity", new Object[0]);
    }

    public final void runTransferTask(String[] moneyTransfData) {
        // The data array goes to the task's constructor; execute is given a single empty string.
        new MoneyTransferStatusTask(this, moneyTransfData).execute(new String[]{""});
    }
}
