/*
 * Routes every broadcast this receiver gets to one branch picked by the kind fixed at
 * construction, with the object stored alongside it cast to the type that branch expects. The
 * branches cover signup by SMS, mobile top-up, the dialer screen and its parent, invite and rate
 * screens, the splash and incoming-call screens, network classification and money transfer. Most
 * branches read results that another client object has already stored, such as top-up, operator or
 * transfer lists, so those results must be set before the broadcast is sent. Several branches also
 * share static state: progress dialogs, the current balance and currency, and the splash and
 * reload flags.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.ads2.ConcatHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dispatch4.TaggedDelegate;
import app.media.UiTask;
import app.signup.SignupCountDownTimer;
import app.signup.SignupRunnable;
import app.signup.SmsRunnable;
import app.topup.LabelIndexPair;
import app.topup.TextTriple;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.InviteFriendsActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RateActivity;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.dialer.SplashScreen;
import com.elvalio.itelmobiledialer.dialogues.IncomingCallDialogue;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.recharge.RechargeByQRCodectivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signup.SignupActivity;
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;
import com.elvalio.itelmobiledialer.topup.ConfirmTopUpActivity;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.TopupAmountInfo;
import app.transfer.TransferInfo;

import intents.IntentFactory;

import logging.AppLog;
import logging.Logger;

import moneytransfer.MoneyTransferInputFragment;
import moneytransfer.MoneyTransferLogFragment;
import moneytransfer.MoneyTransferTask2;
import moneytransfer.TransferDetails;

import network.NetworkMonitor;
import network.NetworkTypeRefiner;
import network.Platform;

import phonebook.PhonebookDatabase;
import phonebook.TopUpRecord;
import phonebook.UpdateTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * One class serves many registrations; each instance handles only the branch for its own kind and
 * ignores the others.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; values 0 to 15 have their own case and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it is cast unchecked, so pairing a kind with an object
     * of another type throws ClassCastException on the first broadcast.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance is tied to one kind and one target for its lifetime.
     */
    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the thread the receiver was registered for; the branches touch views directly, which
     * assumes registration on the main thread.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A case that ends in break or return never reaches the code of another case, so each
        // broadcast affects only one target.
        switch (this.kind) {
            // Audio output update for the top-up socket client's reader and device holder.
            case 0: {
                // A sticky broadcast is replayed at registration with stale state, so only
                // broadcasts sent after registration change the selected output.
                if (!isInitialStickyBroadcast()) {
                    TopupSocketClient hooliganSocketClient = (TopupSocketClient) this.target;
                    hooliganSocketClient.updateSelectedOutput(a2.f_2.b(context, intent, (androidx.media3.common.e_2) hooliganSocketClient.readerThread, (AudioDeviceHolder) hooliganSocketClient.statusOrDevice));
                }
                return;
            }
            // Kind 1 calls the target's method with no data taken from the intent, so any
            // broadcast on this registration triggers it.
            case 1: {
                ((androidx.appcompat.app.e0_2) this.target).s();
                break;
            }
            case 2: {
                // Finishes the activity only when the extras contain an "exit" key; a missing
                // bundle or any other key leaves it running.
                Bundle b = intent.getExtras();
                if (b != null) {
                    if (b.containsKey("exit")) {
                        AppLog.logger.info("Got broadcast to exit app", new Object[0]);
                        ((BaseActivity) this.target).finish();
                        return;
                    }
                } else {
                    return;
                }
                break;
            }
            // Signup that takes a PIN either from an incoming SMS or from the app's signup intent.
            case 3: {
                SignupActivity signupActivity;
                // Reading the SMS is done here directly, so the system broadcast must be
                // registered alongside the signup action on the same receiver.
                if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
                    Bundle b2 = intent.getExtras();
                    if (b2 != null) {
                        // Only the first PDU is decoded, so a PIN split over several SMS parts
                        // arrives incomplete.
                        Object[] pdus = (Object[]) b2.get("pdus");
                        SmsMessage shortMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
                        String TEMP_PIN = shortMessage.getMessageBody();
                        String sender = shortMessage.getOriginatingAddress();
                        // The sender must match the signup token string resource, ignoring case;
                        // SMS from any other sender is dropped without effect.
                        if (sender.equalsIgnoreCase(((SignupActivity) this.target).getString(R.string.signup_sms_token))) {
                            Toast.makeText((SignupActivity) this.target, sender + ":" + TEMP_PIN, Toast.LENGTH_LONG).show();
                            ((SignupActivity) this.target).preferences.edit().putString("TEMP_PIN", TEMP_PIN).commit();
                            // Posting defers the PIN step until after onReceive returns; the
                            // progress dialog is dismissed at once regardless.
                            new Handler().post(new SignupRunnable((SignupActivity) this.target, 1));
                            SignupActivity.dismissProgressDialog((SignupActivity) this.target);
                        }
                    }
                } else if ("com.elvalio.itelmobiledialer.signupintent".equals(intent.getAction())) {
                    Bundle b2 = intent.getExtras();
                    if (b2 != null) {
                        String requestType = b2.getString("requesttype");
                        if (requestType.equalsIgnoreCase("success")) {
                            SignupActivity.dismissProgressDialog((SignupActivity) this.target);
                            Toast.makeText((SignupActivity) this.target, R.string.signup_success, Toast.LENGTH_LONG).show();
                            ((SignupActivity) this.target).verifying = true;
                            // Locking on the activity orders this restart request against other
                            // code that synchronizes on the same activity.
                            synchronized ((SignupActivity) this.target) {
                                // The local broadcast asks the dialer screen to restart its SIP
                                // provider with the new credentials before this screen closes.
                                Intent dialerGUIIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                                dialerGUIIntent.putExtra("restart_sip_provider", "");
                                LocalBroadcastManager.getInstance((SignupActivity) this.target).sendBroadcast(dialerGUIIntent);
                            }
                            ((SignupActivity) this.target).finish();
                        } else if (requestType.equalsIgnoreCase("sms_ack")) {
                            // An SMS acknowledgement marks an OTP as pending and moves the screen
                            // to the PIN entry step.
                            signupActivity = (SignupActivity) this.target;
                            signupActivity.otpPending = true;
                            SignupActivity.showPinStep(signupActivity);
                        } else if (requestType.equalsIgnoreCase("pin_received")) {
                            new Handler().post(new SignupRunnable((SignupActivity) this.target, 1));
                            SignupActivity.dismissProgressDialog((SignupActivity) this.target);
                        } else if (requestType.equalsIgnoreCase("failed")) {
                            // Both failed and unsuccessful clear the sent and verifying flags, so
                            // the user can request a new SMS.
                            signupActivity = (SignupActivity) this.target;
                            signupActivity.smsSent = false;
                            signupActivity.verifying = false;
                        } else if (requestType.equalsIgnoreCase("unsuccessful")) {
                            signupActivity = (SignupActivity) this.target;
                            signupActivity.smsSent = false;
                            signupActivity.verifying = false;
                        }
                    }
                }
                break;
            }
            // Same signup protocol as kind 3 for the SMS-based screen, but without reading system
            // SMS, and its flags differ: success sets sending and clears waiting.
            case 4: {
                if ("com.elvalio.itelmobiledialer.signupintent".equals(intent.getAction())) {
                    Bundle b2 = intent.getExtras();
                    if (b2 != null) {
                        String requestType = b2.getString("requesttype");
                        if (requestType.equalsIgnoreCase("success")) {
                            // The value read here is not used by the rest of this branch.
                            int i2 = SignupActivityWithSMS.UNSET;
                            ((SignupActivityWithSMS) this.target).dismissProgressDialog();
                            Toast.makeText((SignupActivityWithSMS) this.target, R.string.signup_success, Toast.LENGTH_LONG).show();
                            ((SignupActivityWithSMS) this.target).sending = true;
                            ((SignupActivityWithSMS) this.target).waiting = false;
                            // Same restart request as the plain signup screen, sent under the
                            // activity's lock before it finishes.
                            synchronized ((SignupActivityWithSMS) this.target) {
                                Intent dialerGUIIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                                dialerGUIIntent.putExtra("restart_sip_provider", "");
                                LocalBroadcastManager.getInstance((SignupActivityWithSMS) this.target).sendBroadcast(dialerGUIIntent);
                            }
                            ((SignupActivityWithSMS) this.target).finish();
                        } else if (requestType.equalsIgnoreCase("sms_ack")) {
                            ((SignupActivityWithSMS) this.target).resendPending = true;
                        } else if (requestType.equalsIgnoreCase("pin_received")) {
                            ((SignupActivityWithSMS) this.target).handler.post(new SmsRunnable((SignupActivityWithSMS) this.target, 0));
                            ((SignupActivityWithSMS) this.target).dismissProgressDialog();
                        } else if (requestType.equalsIgnoreCase("failed")) {
                            ((SignupActivityWithSMS) this.target).waiting = false;
                            ((SignupActivityWithSMS) this.target).sending = false;
                        }
                    }
                }
                break;
            }
            // Confirms a completed top-up and records it in the phonebook database.
            case 5: {
                ConfirmTopUpActivity confirmtopupactivity = (ConfirmTopUpActivity) this.target;
                // The shared progress dialog is dismissed before the action is checked, so any
                // broadcast on this registration closes it.
                TopupSocketClient.progressDialog.dismiss();
                if (intent.getAction().equals("com.elvalio.itelmobiledialer.topup.TOP_UP")) {
                    Toast.makeText(confirmtopupactivity, ((TextTriple) confirmtopupactivity.client.topupResult).extra, Toast.LENGTH_LONG).show();
                    final TopUpRecord entity = new TopUpRecord();
                    // Reference id and value are parsed as integers; non-numeric text from the
                    // server throws NumberFormatException out of onReceive.
                    entity.referenceId = Integer.parseInt(((TextTriple) confirmtopupactivity.client.topupResult).label);
                    entity.mobile = confirmtopupactivity.mobileNumber;
                    // Details combine the chosen amount and the operator text with a space, for
                    // example 10 and the operator name give "10 Name".
                    entity.details = ((TopupAmountInfo) confirmtopupactivity.client.amountResult).topupAmount + " " + (String) ((com.google.common.reflect.w_2) confirmtopupactivity.client.operatorListResult).c;
                    entity.value = Integer.parseInt(((TextTriple) confirmtopupactivity.client.topupResult).value);
                    // Timestamp is milliseconds since the epoch at the moment the broadcast is
                    // handled.
                    entity.timestamp = new Date().getTime();
                    PhonebookDatabase database = PhonebookDatabase.getInstance(confirmtopupactivity);
                    com.ironsource.environment.thread.c_2 saveTask = new com.ironsource.environment.thread.c_2(22, database, entity);
                    // keep database work off the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // On the main thread the insert goes to the database executor; on any
                        // other thread it runs inline, since blocking there does not freeze the
                        // UI.
                        PhonebookDatabase.executor.execute(saveTask);
                    } else {
                        saveTask.run();
                    }
                    // -1 is Activity.RESULT_OK, which the top-up screen receives through the
                    // startActivityForResult call in kind 6.
                    confirmtopupactivity.setResult(-1);
                    confirmtopupactivity.finish();
                    break;
                }
                break;
            }
            // Fills the mobile top-up screen's spinners step by step as the socket client reports
            // countries, operators and amounts.
            case 6: {
                MobileTopUpActivity mobileTopUpTactivity = (MobileTopUpActivity) this.target;
                androidx.room.util.c_2 comparator = mobileTopUpTactivity.comparator;
                Logger logger = AppLog.logger;
                logger.debug("BroadcastReceived for action  :  %s", intent.getAction());
                // Every broadcast here closes the shared progress dialog first, even one for an
                // action this branch does not handle.
                TopupSocketClient.progressDialog.dismiss();
                if (intent.getAction().equals("com.elvalio.itelmobiledialer.topup.TOP_UP_COUNTRY_LIST")) {
                    // Country names are taken from the client's list after it is sorted in place,
                    // so the client's own list order changes too.
                    String[] country = new String[((ArrayList) ((com.google.crypto.tink.internal.o0) mobileTopUpTactivity.client.countryListResult).b).size()];
                    Collections.sort((ArrayList) ((com.google.crypto.tink.internal.o0) mobileTopUpTactivity.client.countryListResult).b, comparator);
                    for (int i2 = 0; i2 < ((ArrayList) ((com.google.crypto.tink.internal.o0) mobileTopUpTactivity.client.countryListResult).b).size(); i2++) {
                        country[i2] = ((LabelIndexPair) ((ArrayList) ((com.google.crypto.tink.internal.o0) mobileTopUpTactivity.client.countryListResult).b).get(i2)).label;
                    }
                    // Spinner positions follow the sorted order, so country_index sent later is an
                    // index into the sorted client list.
                    ArrayAdapter adapter = new ArrayAdapter(mobileTopUpTactivity, R.layout.simple_spinner_item, country);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobileTopUpTactivity.countrySpinner.setAdapter(adapter);
                } else if (intent.getAction().equals("com.elvalio.itelmobiledialer.topup.TOP_UP_OPERATOR_LIST")) {
                    String[] operatorLabels = new String[((ArrayList) ((com.google.common.reflect.w_2) mobileTopUpTactivity.client.operatorListResult).b_4).size()];
                    // Operators are copied before sorting so the client's list keeps its original
                    // order; the operator index computed below relies on that order.
                    ArrayList operators = new ArrayList();
                    operators.addAll((ArrayList) ((com.google.common.reflect.w_2) mobileTopUpTactivity.client.operatorListResult).b_4);
                    Collections.sort(operators, comparator);
                    for (int i3 = 0; i3 < operators.size(); ++i3) {
                        operatorLabels[i3] = ((LabelIndexPair) operators.get(i3)).label;
                    }
                    ArrayAdapter adapter = new ArrayAdapter(mobileTopUpTactivity, R.layout.simple_spinner_item, operatorLabels);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobileTopUpTactivity.operatorSpinner.setAdapter(adapter);
                } else if (intent.getAction().equals("com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT")) {
                    // A balance status of "0" means the amount request succeeded; any other status
                    // shows the server's status message instead.
                    if (((TopupAmountInfo) mobileTopUpTactivity.client.amountResult).balanceStatus.equals("0")) {
                        Intent intent2 = new Intent(mobileTopUpTactivity, ConfirmTopUpActivity.class);
                        // Strips every non-digit, for example "+44 20-7946" becomes "44207946".
                        String mobile = mobileTopUpTactivity.mobileNumberInput.getText().toString().replaceAll("\\D", ""); // keep digits only
                        // An international "00" prefix is removed after stripping, for example
                        // "0044 20" becomes "004420" and then "4420".
                        if (mobile.startsWith("00"))
                            mobile = mobile.substring(2); // Remove leading "00".
                        intent2.putExtra("mobile", mobile);
                        intent2.putExtra("country_index", mobileTopUpTactivity.countrySpinner.getSelectedItemPosition());
                        // Counts up to the first operator whose label equals the spinner's text,
                        // giving its position in the unsorted client list; if no label matches,
                        // the count ends equal to the list size.
                        int operatorPosition = 0;
                        for (LabelIndexPair opertor : (ArrayList<LabelIndexPair>) ((com.google.common.reflect.w_2) mobileTopUpTactivity.client.operatorListResult).b_4) {
                            if (opertor.label.equals(mobileTopUpTactivity.operatorSpinner.getSelectedItem().toString())) {
                                break;
                            }
                            operatorPosition++;
                        }
                        intent2.putExtra("opeartor_index", operatorPosition);
                        intent2.putExtra("service_index", mobileTopUpTactivity.amountSpinner.getSelectedItemPosition());
                        // The result code checked on return is the RESULT_OK set by the confirm
                        // screen in kind 5.
                        mobileTopUpTactivity.startActivityForResult(intent2, 12322);
                    } else {
                        Toast.makeText(mobileTopUpTactivity, ((TopupAmountInfo) mobileTopUpTactivity.client.amountResult).statusMessage, Toast.LENGTH_LONG).show();
                    }
                } else if (intent.getAction().equals("com.elvalio.itelmobiledialer.topup.LOGIN_FAILED")) {
                    // A failed login closes the top-up screen, with the toast shown through the
                    // application context because the activity is finishing.
                    logger.error("Login failed");
                    Toast.makeText(context.getApplicationContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
                    mobileTopUpTactivity.finish();
                }
                break;
            }
            // Applies updates to the dialer screen; the extras are checked in a fixed order and
            // only the first matching key is handled.
            case 7: {
                ITelMobileDialerGUI dialerGui = (ITelMobileDialerGUI) this.target;
                Bundle b3 = intent.getExtras();
                if (b3 != null) {
                    if (b3.containsKey("com.elvalio.itelmobiledialer.message.reset_text")) {
                        dialerGui.resetText();
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_balance")) {
                        String newBalance = b3.getString("com.elvalio.itelmobiledialer.message.update_balance");
                        // The balance is stored in a static field so later rate broadcasts and
                        // info updates can read it without a new value.
                        ITelMobileDialerGUI.balance = newBalance;
                        if (dialerGui.balanceView != null) {
                            dialerGui.balanceView.setText(newBalance);
                        }
                        ((RootActivity) dialerGui.getParent()).setBalance(newBalance);
                        AppLog.logger.debug("called updateBalanceTitle:  %s", newBalance);
                        AppLog.logger.debug("called update blance:  %s", b3.getString("com.elvalio.itelmobiledialer.message.update_balance"));
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_number")) {
                        dialerGui.updateNumber(b3.getString("com.elvalio.itelmobiledialer.message.update_number"));
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_info")) {
                        // An info update only stores the text and re-sends the last known balance
                        // to the parent's title.
                        dialerGui.infoText = b3.getString("com.elvalio.itelmobiledialer.message.update_info");
                        String currentBalance = ITelMobileDialerGUI.balance;
                        ((RootActivity) dialerGui.getParent()).setBalance(currentBalance);
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_operator_name")) {
                        String operatorname = b3.getString("com.elvalio.itelmobiledialer.message.update_operator_name");
                        if (dialerGui.operatorNameView != null) {
                            dialerGui.operatorNameView.setText(operatorname);
                        }
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_operator_website")) {
                        dialerGui.updateOperatorWebsite();
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_number")) {
                        dialerGui.updateNumber("");
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_display_status")) {
                        String displayStatus = b3.getString("com.elvalio.itelmobiledialer.message.update_display_status");
                        if (dialerGui.displayStatusView != null) {
                            dialerGui.displayStatusView.setText(displayStatus);
                        }
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.update_registration_image")) {
                        boolean active = b3.getBoolean("com.elvalio.itelmobiledialer.message.update_registration_image");
                        // The registration indicator lives on the parent activity and is skipped
                        // if that view is not created yet.
                        RootActivity parent = (RootActivity) dialerGui.getParent();
                        int res = active ? R.drawable.active : R.drawable.inactive;
                        View indicator = parent.registrationStatusIcon;
                        if (indicator != null) {
                            indicator.setBackgroundResource(res);
                        }
                    } else if (b3.containsKey("com.elvalio.itelmobiledialer.message.enable_call_button")) {
                        boolean enable = b3.getBoolean("com.elvalio.itelmobiledialer.message.enable_call_button");
                        dialerGui.callButton.setEnabled(enable);
                    } else if (b3.containsKey("rate_duration")) {
                        String rate = b3.getString("rate_duration");
                        // When the rate equals the "undefined" resource text, both views are
                        // cleared and no duration is computed.
                        if (rate.equalsIgnoreCase(dialerGui.getString(R.string.undefined))) {
                            dialerGui.rateView.setText("");
                            dialerGui.durationView.setText("");
                        } else {
                            float wholepart = 0;
                            float residue = 0;
                            try {
                                // Duration in minutes is balance divided by rate; if either fails
                                // to parse, both parts stay 0 and the text becomes "0:00 min".
                                float f1 = Float.parseFloat(SIPProvider.balance);
                                float f2 = Float.parseFloat(rate);
                                float f3 = f1 / f2;
                                AppLog.logger.verbose("Balance: " + SIPProvider.balance + " Rate: " + rate + " Duration: " + f3, new Object[0]);
                                // Whole minutes come from truncation and the fraction is turned
                                // into seconds, for example balance 10, rate 3 gives 3.333, so 3
                                // minutes and 0.333 times 60, about 20 seconds.
                                wholepart = (int) f3;
                                residue = f3 - wholepart;
                                residue *= 60;
                                AppLog.logger.verbose("Duration: " + f3 + " Min: " + wholepart + " Sec: " + residue);
                            } catch (NumberFormatException nfe) {
                            }
                            // remaining talk time as "minutes:seconds min"
                            StringBuilder res = new StringBuilder().append((int) wholepart).append(":");
                            // Seconds under 10 get a leading zero, for example balance 2.05, rate
                            // 2 gives 1.025 minutes, residue 1.5 seconds, shown as "1:01 min".
                            String seconds = residue < 10 ? "0" + (int) residue : "" + (int) residue;
                            String time = ConcatHelper.concat(res, seconds, " min");
                            AppLog.logger.verbose("Duration:  %s", time);
                            final String s1 = time;
                            final String s2 = rate;
                            // The rate and duration are posted only while a number is typed; with
                            // an empty number field the values are dropped.
                            if (dialerGui.numberInput.getText().length() != 0) {
                                dialerGui.handler.post(new com.adcolony.sdk.a_2(dialerGui, s1, s2, 18, false));
                            }
                        }
                    } else if (b3.containsKey("startcall")) {
                        // Starts a call to the number given as the extra's value.
                        String number = b3.getString("startcall");
                        boolean callRequested = ITelMobileDialerGUI.callRequested;
                        dialerGui.startCall(number);
                    }
                }
                break;
            }
            // Forwards balance and registration updates to the invite screen through its handler
            // instead of touching views here.
            case 8: {
                InviteFriendsActivity inviteFriendsActivity = (InviteFriendsActivity) this.target;
                if (intent != null) {
                    Bundle b = intent.getExtras();
                    if (b != null) {
                        if (b.containsKey("com.elvalio.itelmobiledialer.message.update_balance")) {
                            String newBalance = b.getString("com.elvalio.itelmobiledialer.message.update_balance");
                            inviteFriendsActivity.handler.post(new androidx.recyclerview.widget.f_2(28, inviteFriendsActivity, newBalance));
                        } else if (b.containsKey("com.elvalio.itelmobiledialer.message.update_registration_image")) {
                            boolean active = b.getBoolean("com.elvalio.itelmobiledialer.message.update_registration_image");
                            // The drawable is chosen here and the id is posted, so only the view
                            // change happens on the handler.
                            int res = active ? R.drawable.active : R.drawable.inactive;
                            inviteFriendsActivity.handler.post(new androidx.viewpager2.widget.l_2(res, 6, inviteFriendsActivity));
                        }
                    }
                }
                break;
            }
            // Shows the rate on the rate screen for the dialpad action only.
            case 9: {
                RateActivity rateActivity = (RateActivity) this.target;
                if ("com.elvalio.dialer.dialpad_intent_filter".equals(intent.getAction())) {
                    String data = intent.getStringExtra("rate_duration");
                    if (data != null) {
                        // The literal "undefined", compared ignoring case, is replaced with fixed
                        // text; any other rate gets the currency appended, or nothing when the
                        // currency is empty.
                        if (data.equalsIgnoreCase("undefined")) {
                            data = "Rate Not Available";
                        } else {
                            data = IntentFactory.withSeparator(data, " ")
                                    .append(TextUtils.isEmpty(SIPProvider.currency) ? "" : SIPProvider.currency).toString();
                        }
                        // Like the dialer screen, the rate is shown only while a number is
                        // entered.
                        if (rateActivity.numberInput.getText().length() > 0) {
                            rateActivity.rateView.setText(data);
                        }
                    }
                }
                break;
            }
            // Handles app-wide commands for the root screen; only the first matching extras key is
            // acted on.
            case 10: {
                RootActivity rootactivity = (RootActivity) this.target;
                Handler mainHandler = rootactivity.mainHandler;
                Bundle b = intent.getExtras();
                if (b != null) {
                    if (b.containsKey("operator_name")) {
                        // The static splash flag is cleared first, so only the first operator_name
                        // broadcast starts the timer, loads the consent form and may start ads.
                        if (RootActivity.splashEnabled == true) {
                            RootActivity.splashEnabled = false;
                            // The operator name is kept as the pending action to be used after the
                            // splash sequence ends.
                            rootactivity.pendingAction = intent.getExtras().getString("operator_name");
                            AppLog.logger.debug("appOpenAd called", new Object[0]);
                            AppLog.logger.debug("createTimer called");
                            new SignupCountDownTimer(rootactivity).start();
                            rootactivity.splashHelper = TaggedDelegate.getInstance(rootactivity.getApplicationContext());
                            rootactivity.splashHelper.loadConsentForm(rootactivity, new com.unity3d.ads.adplayer.a_2(rootactivity, 18));
                            // Ads start right away only if the helper's consent target reports
                            // true; otherwise they wait for the consent form callback passed
                            // above.
                            if (((zzj) rootactivity.splashHelper.target).a()) {
                                rootactivity.initAds();
                            }
                        }
                    } else if (b.containsKey("get_operator")) {
                        // Operator retry and network-unavailable actions run through the main
                        // handler rather than inline in the receiver.
                        mainHandler.post(rootactivity.retryRunnable);
                    } else if (b.containsKey("newtork_unavialble")) {
                        mainHandler.post(rootactivity.actionRunnable);
                    } else if (b.containsKey("exit")) {
                        rootactivity.exitApp();
                    } else if (b.containsKey("show_tab_notification")) {
                        rootactivity.refreshMessageBadge();
                    } else if (b.containsKey("check_for_update")) {
                        DialerUtils.showUpdateDialog(rootactivity, 1);
                    } else if (b.containsKey("showCredentialDialog")) {
                        rootactivity.showDialog(100011);
                    }
                }
                break;
            }
            case 11: {
                // Either closes the splash screen or posts its operator lookup to its handler.
                SplashScreen splashScreen = (SplashScreen) this.target;
                Bundle b = intent.getExtras();
                if (b != null) {
                    if (b.containsKey("splash_stop")) {
                        splashScreen.finish();
                    } else if (b.containsKey("get_operator")) {
                        splashScreen.handler.post(splashScreen.getOperatorRunnable);
                    }
                }
                break;
            }
            case 12: {
                Bundle b = intent.getExtras();
                // Closes the incoming-call screen only when a stop_dialogue key is present; other
                // broadcasts leave it open.
                if (b != null && b.containsKey("stop_dialogue")) {
                    ((IncomingCallDialogue) this.target).finish();
                    return;
                }
                break;
            }
            // Reduces connectivity to a single integer code and passes it to the network monitor.
            case 13: {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                // 0 is kept when the connectivity service is missing or reading network state
                // throws SecurityException.
                int networkType = 0;
                if (cm != null) {
                    try {
                        NetworkInfo info = cm.getActiveNetworkInfo();
                        // No active network, or one not connected, is reported as 1.
                        if (info == null || !info.isConnected()) {
                            networkType = 1;
                        } else {
                            switch (info.getType()) {
                                // ConnectivityManager types 0, 4 and 5 are mobile connections and
                                // are further split by telephony subtype.
                                case 0:
                                case 4:
                                case 5:
                                    // mobile connection: classify by subtype
                                    switch (info.getSubtype()) {
                                        // GPRS and EDGE subtypes 1 and 2 give 3, and the
                                        // UMTS-family subtypes listed next give 4.
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        // LTE, subtype 13, gives 5, the same code the WiMAX type 6
                                        // gets below.
                                        case 13:
                                            networkType = 5;
                                            break;
                                        // IWLAN, subtype 18, gives 2, the same code as Wi-Fi.
                                        case 18:
                                            networkType = 2;
                                            break;
                                        // NR, subtype 20, gives 9 only from SDK 29 up; older
                                        // levels report 0 for it.
                                        case 20:
                                            networkType = Platform.sdkInt >= 29 ? 9 : 0;
                                            break;
                                        default:
                                            networkType = 6;
                                    }
                                    break;
                                // Wi-Fi is 2, WiMAX 5, Ethernet 7, and any other type falls back
                                // to 8.
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                            }
                        }
                    } catch (SecurityException e) {
                        // network state not readable
                    }
                }
                // On SDK 31 and later a code of 5 is not reported directly; the refiner decides
                // the final type for the monitor.
                if (Platform.sdkInt >= 31 && networkType == 5) {
                    NetworkTypeRefiner.refine(context, (NetworkMonitor) this.target);
                } else
                    NetworkMonitor.updateNetworkType((NetworkMonitor) this.target, networkType);
                break;
            }
            // Drives the money transfer input form as the shared transfer client finishes each
            // request.
            case 14: {
                MoneyTransferInputFragment moneyTransferInputFragment = (MoneyTransferInputFragment) this.target;
                AppLog.logger.debug("InputFragment BroadcastReceived for action  :  %s", intent.getAction());
                if (intent.getAction().equals("bank_list_action")) {
                    // Service names and accounts come from the static transfer client, so its
                    // transfer info must be loaded before this action is sent.
                    final TransferInfo info = (TransferInfo) MoneyTransferActivity.transferClient.transferInfo;
                    moneyTransferInputFragment.serviceTypeNames = (ArrayList<String>) info.serviceTypeNames;
                    moneyTransferInputFragment.serviceTypeAccounts = (ArrayList) info.serviceTypeAccounts;
                    moneyTransferInputFragment.loadTransactionTypes();
                    moneyTransferInputFragment.amountLabel.setText(moneyTransferInputFragment.getString(R.string.amount) + " (" + (String) ((TransferInfo) MoneyTransferActivity.transferClient.transferInfo).currency + ")");
                    // The shared progress dialog may not exist or may already be hidden, so it is
                    // dismissed only when showing.
                    Dialog moneytransferdialog = androidx.profileinstaller.MoneyTransferClient.progressDialog;
                    if (moneytransferdialog != null && moneytransferdialog.isShowing()) {
                        androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    }
                } else if (intent.getAction().equals("counrty_list_action")) {
                    // Countries reload keeping the last selection; if a load was in progress, that
                    // selection is applied once and the loading flag cleared so it does not
                    // repeat.
                    moneyTransferInputFragment.loadCountries(moneyTransferInputFragment.lastSelection);
                    moneyTransferInputFragment.countryAdapter.notifyDataSetChanged();
                    if (moneyTransferInputFragment.loading) {
                        MoneyTransferInputFragment.onCountrySelected(moneyTransferInputFragment, moneyTransferInputFragment.lastSelection);
                        moneyTransferInputFragment.loading = false;
                    }
                } else if (intent.getAction().equals("login_success_action")) {
                    // After login the country list reloads starting from the first entry.
                    moneyTransferInputFragment.loadCountries(0);
                    moneyTransferInputFragment.countryAdapter.notifyDataSetChanged();
                } else if (intent.getAction().equals("retry_amount_request_action")) {
                    Dialog moneytransferdialog = androidx.profileinstaller.MoneyTransferClient.progressDialog;
                    if (moneytransferdialog != null && moneytransferdialog.isShowing()) {
                        androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    }
                    // A retry closes the dialog and starts a new amount request task.
                    new MoneyTransferTask2(moneyTransferInputFragment, 2).execute(new Void[0]);
                }
                break;
            }
            // Saves each transfer status to the database and then refreshes the log screen.
            case 15: {
                androidx.fragment.app.h0_2 fragment = (MoneyTransferLogFragment) this.target;
                if (intent.getAction().equals("check_status_action")) {
                    for (int i = 0; i < ((ArrayList) MoneyTransferActivity.transferClient.statusList).size(); i++) {
                        AppLog.logger.debug(((TransferDetails) ((ArrayList) MoneyTransferActivity.transferClient.statusList).get(i)).countryId + " : " + ((TransferDetails) ((ArrayList) MoneyTransferActivity.transferClient.statusList).get(i)).transactionType + " : " + ((TransferDetails) ((ArrayList) MoneyTransferActivity.transferClient.statusList).get(i)).accountType, new Object[0]);
                        // Entries with an empty country id are skipped; entries with a country id
                        // but empty transaction type are skipped too, so only entries with both
                        // ids reach the database.
                        if (!((TransferDetails) ((ArrayList) MoneyTransferActivity.transferClient.statusList).get(i)).countryId.equals("")) {
                            // Both ids are parsed as integers; non-numeric text throws
                            // NumberFormatException and stops the loop.
                            int countryCode = Integer.parseInt(((TransferDetails) ((ArrayList) MoneyTransferActivity.transferClient.statusList).get(i)).countryId);
                            if (!((TransferDetails) ((ArrayList) MoneyTransferActivity.transferClient.statusList).get(i)).transactionType.equals("")) {
                                int transactionType = Integer.parseInt(((TransferDetails) ((ArrayList) MoneyTransferActivity.transferClient.statusList).get(i)).transactionType);
                                PhonebookDatabase database = PhonebookDatabase.getInstance(fragment.getActivity());
                                UpdateTask updateTask = new UpdateTask(database, countryCode, transactionType);
                                // keep database work off the main thread
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    // Each update goes to the database executor from the main
                                    // thread and runs inline elsewhere, the same rule as the
                                    // top-up record.
                                    PhonebookDatabase.executor.execute(updateTask);
                                } else {
                                    updateTask.run();
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                    // The refresh is posted after all updates are queued, so on the main thread it
                    // can run before the executor has finished them.
                    new Handler().post(new UiTask(fragment, 10));
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    // Clearing the static flag lets a new reload be requested once this status
                    // pass is done.
                    MoneyTransferLogFragment.reloadRequested = false;
                }
                break;
            }
            default: {
                // Any kind outside 0 to 15 lands here; when the intent has extras the method
                // returns without changing the target.
                Bundle b = intent.getExtras();
                if (b != null) {
                    if (b.containsKey("CHECK_PIN_VALIDITY")) {
                        RechargeByQRCodectivity activity = (RechargeByQRCodectivity) this.target;
                        int pinState = RechargeByQRCodectivity.pinState;
                    }
                    return;
                }
            }
        }
    }
}
