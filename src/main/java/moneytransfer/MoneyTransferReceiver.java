/*
 * Reacts to broadcasts for the money-transfer screen, reading and resetting the shared static
 * state on MoneyTransferActivity and MoneyTransferClient. Mode 0 handles four actions in sequence:
 * after login it resends pending transaction ids and starts a MoneyTransferTask; a country list
 * fills the activity's list and opens the input fragment; a cost result opens the confirm fragment
 * or shows an error; a completed transfer writes history, shows the outcome and clears the shared
 * session fields. Any other mode only finishes the activity when the intent carries an "exit"
 * extra. Each action depends on the client having stored its result in the matching static field
 * before the broadcast arrives.
 */
package moneytransfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Looper;

import app.ads2.ConcatHelper;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import app.transfer.TransferInfo;

import app.db.MoneyTransferHistoryItem;
import phonebook.PhonebookDatabase;
import phonebook.UpdateTask;
import logging.AppLog;

import java.util.ArrayList;

public final class MoneyTransferReceiver extends BroadcastReceiver {
    /**
     * 0 handles the transfer actions; every other value handles only the exit extra.
     */
    public final int mode;

    public final MoneyTransferActivity activity;

    public MoneyTransferReceiver(MoneyTransferActivity moneyTransferActivity, int i) {
        this.mode = i;
        this.activity = moneyTransferActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // Each branch calls equals on getAction(), so an intent delivered to mode 0 must
                // carry an action.
                AppLog.logger.log("Activity BroadcastReceived for action  :  %s", new Object[]{intent.getAction()});
                if (intent.getAction().equals("login_success_action")) {
                    // With pending ids the progress dialog is left for runTransferTask; with none
                    // it is dismissed here.
                    String[] ids = PhonebookDatabase.getInstance(this.activity).getPendingTransactionIds();
                    if (ids.length > 0) {
                        this.activity.runTransferTask(ids);
                    } else {
                        androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    }
                    // Runs on every login, whether or not ids were pending.
                    new MoneyTransferTask(this.activity, 1).execute();
                    ArrayList arrayList = (ArrayList) MoneyTransferActivity.transferClient.countries;
                    if (arrayList != null) {
                        // Appends to fragmentList without clearing it, and fragmentList must
                        // already be non-null.
                        this.activity.fragmentList.addAll(arrayList);
                    }
                } else if (intent.getAction().equals("counrty_list_action")) {
                    // Replaces the fragment list contents with the loaded list. When there is no
                    // list yet, the activity adopts the same object, so a later clear() here also
                    // empties countries.
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    ArrayList arrayList2 = this.activity.fragmentList;
                    if (arrayList2 != null) {
                        arrayList2.clear();
                        this.activity.fragmentList.addAll((ArrayList) MoneyTransferActivity.transferClient.countries);
                    } else {
                        this.activity.fragmentList = (ArrayList) MoneyTransferActivity.transferClient.countries;
                    }
                    this.activity.switchToInputFragment();
                } else if (intent.getAction().equals("amount_action")) {
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    // Cleared before the result is examined, so it is reset on success and on
                    // every error path.
                    MoneyTransferInputFragment.transferInProgress = false;
                    MoneyTransferActivity.sessionData = (androidx.work.impl.model.n_2) MoneyTransferActivity.transferClient.cost;
                    // A code of "0" opens the confirm fragment; otherwise a non-empty message in b
                    // is shown as is, and only with an empty b is the code mapped to a string.
                    if ("0".equals((String) MoneyTransferActivity.sessionData.a_5)) {
                        AppLog.logger.trace("switchToMoneyTransferConfirmFragment:  %s", new Object[]{Boolean.valueOf(this.activity.transferSession.isAdded())});
                        try {
                            MoneyTransferActivity transferActivity = this.activity;
                            // Skipping when transferSession is already added keeps a repeated
                            // broadcast from adding the fragment twice; an exception is printed
                            // and swallowed, after the name fields may already have changed.
                            if (!transferActivity.transferSession.isAdded()) {
                                transferActivity.previousFragmentName = transferActivity.currentFragmentName;
                                transferActivity.currentFragmentName = "MoneyTransferConfirmFragment";
                                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(transferActivity.getSupportFragmentManager());
                                transaction.g(R.id.mobile_money_page_container, transferActivity.transferSession, "MoneyTransferConfirmFragment");
                                transaction.d(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (((String) MoneyTransferActivity.sessionData.b).length() > 0) {
                        MoneyTransferActivity.showDialog(this.activity, (String) MoneyTransferActivity.sessionData.b, false);
                    } else {
                        String str = (String) MoneyTransferActivity.sessionData.a_5;
                        String string = this.activity.getString(R.string.unknown_error);
                        // Switches on hashCode, then confirms with equals; e.g. "-2" hashes to
                        // 45*31+50 = 1445 and maps to low_balance, and "-10" to 1444*31+48 =
                        // 44812. "-1", unlisted codes such as "-3" and any hash match failing
                        // equals fall back to unknown_error.
                        switch (str.hashCode()) {
                            case 1444:
                                str.equals("-1");
                                str = string;
                                break;
                            case 1445:
                                if (str.equals("-2")) {
                                    string = this.activity.getString(R.string.low_balance);
                                }
                                str = string;
                                break;
                            case 1447:
                                if (str.equals("-4")) {
                                    string = this.activity.getString(R.string.agent_low_balance);
                                }
                                str = string;
                                break;
                            case 1448:
                                if (str.equals("-5")) {
                                    string = this.activity.getString(R.string.agent_rate_not_found);
                                }
                                str = string;
                                break;
                            case 1451:
                                if (str.equals("-8")) {
                                    string = this.activity.getString(R.string.amount_is_too_low);
                                }
                                str = string;
                                break;
                            case 1452:
                                if (str.equals("-9")) {
                                    string = this.activity.getString(R.string.amount_is_too_high);
                                }
                                str = string;
                                break;
                            case 44812:
                                if (str.equals("-10")) {
                                    string = this.activity.getString(R.string.invalid_amount);
                                }
                                str = string;
                                break;
                            default:
                                str = string;
                                break;
                        }
                        MoneyTransferActivity.showDialog(this.activity, str, false);
                    }
                } else if (intent.getAction().equals("money_transfer_action")) {
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    // Both the transfer details and transferData must be set. Otherwise only disconnect()
                    // runs and no history is written.
                    if (MoneyTransferActivity.transferClient.transferDetails != null && MoneyTransferActivity.transferData != null) {
                        // An empty countryId skips the history write, but the dialog handling and
                        // reset below still run.
                        if (!((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).countryId.equals("")) {
                            String amount;
                            try {
                                // Any exception while reading the currency leaves the text empty
                                // instead of aborting the history write.
                                amount = ((TransferInfo) MoneyTransferActivity.transferClient.transferInfo).currency;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                amount = "";
                            }
                            // parseInt throws NumberFormatException for a non-numeric countryId or
                            // transactionType, and nothing here catches it.
                            int countryId = Integer.parseInt(((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).countryId + "");
                            String recipient = (String) MoneyTransferActivity.transferData.d;
                            // ConcatHelper.concat builds the text from transferData.e, a single
                            // space and the currency.
                            String amountText = ConcatHelper.concat((String) MoneyTransferActivity.transferData.e, " ", new StringBuilder(), amount);
                            int transactionType = Integer.parseInt(((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).transactionType);
                            long currentTimeMillis = System.currentTimeMillis();
                            MoneyTransferHistoryItem moneyTransferHistoryItem = new MoneyTransferHistoryItem();
                            moneyTransferHistoryItem.countryId = countryId;
                            moneyTransferHistoryItem.recipient = recipient;
                            moneyTransferHistoryItem.amountText = amountText;
                            moneyTransferHistoryItem.transactionType = transactionType;
                            moneyTransferHistoryItem.timestamp = currentTimeMillis;
                            // A non-empty recipient stores a new history item; an empty one runs
                            // UpdateTask with the country and type instead. In both cases the work
                            // goes to PhonebookDatabase.executor on the main thread and runs
                            // inline otherwise, so database work never runs on the main looper.
                            if (!((String) MoneyTransferActivity.transferData.d).equals("")) {
                                PhonebookDatabase database = PhonebookDatabase.getInstance(this.activity);
                                com.ironsource.environment.thread.c_2 saveTask = new com.ironsource.environment.thread.c_2(24, database, moneyTransferHistoryItem);
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    PhonebookDatabase.executor.execute(saveTask);
                                } else {
                                    saveTask.run();
                                }
                            } else {
                                PhonebookDatabase database2 = PhonebookDatabase.getInstance(this.activity);
                                int parseInt = Integer.parseInt(((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).countryId);
                                int parseInt2 = Integer.parseInt(((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).transactionType);
                                UpdateTask updateTask = new UpdateTask(database2, parseInt, parseInt2);
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    PhonebookDatabase.executor.execute(updateTask);
                                } else {
                                    updateTask.run();
                                }
                            }
                        }
                        AppLog.logger.log(((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).countryId + " : " + ((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).transactionType, new Object[0]);
                        // Transaction type 2 leaves the progress dialog open and shows no result.
                        // Other types dismiss it, reset via disconnect(), and show accountType as the
                        // dialog text.
                        if (Integer.parseInt(((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).transactionType) != 2 && ConfirmationFragment.progressDialog != null) {
                            ConfirmationFragment.progressDialog.dismiss();
                            // Nulling the dialog means a second broadcast cannot dismiss or
                            // disconnect again through this branch.
                            ConfirmationFragment.progressDialog = null;
                            MoneyTransferActivity.isTransferActive = false;
                            MoneyTransferActivity.transferClient.disconnect();
                            MoneyTransferActivity.showDialog(this.activity, ((TransferDetails) MoneyTransferActivity.transferClient.transferDetails).accountType, true);
                        }
                        // Runs for every transaction type, including 2; with transferDetails now
                        // null, a repeated broadcast takes the else branch and only disconnects.
                        MoneyTransferActivity.sessionData.a_5 = "";
                        MoneyTransferActivity.sessionData.b = "";
                        MoneyTransferActivity.sessionData.c = "";
                        MoneyTransferActivity.transferClient.countries = null;
                        MoneyTransferActivity.transferClient.e = null;
                        MoneyTransferActivity.transferClient.cost = null;
                        MoneyTransferActivity.transferClient.transferDetails = null;
                        MoneyTransferActivity.transferData.a_5 = "";
                        MoneyTransferActivity.transferData.b_4 = "";
                        MoneyTransferActivity.transferData.c = "";
                        MoneyTransferActivity.transferData.d = "";
                        MoneyTransferActivity.transferData.e = "";
                        MoneyTransferActivity.transferData.f = "";
                    } else {
                        // Without transfer details or transferData nothing is recorded or reset.
                        MoneyTransferActivity.transferClient.disconnect();
                    }
                }
                return;
            default:
                BaseBundle extras = intent.getExtras();
                // Only the presence of the "exit" key matters, not its value; an intent without
                // extras is ignored.
                if (extras == null || !extras.containsKey("exit")) {
                    return;
                }
                this.activity.finish();
                return;
        }
    }
}
