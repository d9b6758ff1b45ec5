/*
 * Runs a signup screen that registers the device by sending an SMS instead of by typed number and
 * PIN. onCreate reads the SIM numbers and strips their country dial code, registers smsReceiver
 * both locally and with the system, and shows only the signup button. With a ready SIM and the
 * terms box checked, onSignUp texts "IMEI:" plus a device id to the first configured signup
 * number, shows a progress dialog and schedules SmsRunnable 15 seconds later on handler. Without a
 * ready SIM it shows a custom dialog instead. Dialog buttons route to SmsClickListener variants,
 * and onDestroy undoes both receiver registrations.
 */
package com.elvalio.itelmobiledialer.signup;

import app.dispatch.DispatchReceiver;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import xyz.lanreria.audioplayers.player.i;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.SimInfoProvider;
import com.elvalio.itelmobiledialer.util.ConfigManager;

import intents.IntentFactory;

import app.signup.DismissClickListener;
import signupflow.DialogConfirmListener;
import app.signup.SmsClickListener;
import app.signup.SmsRunnable;

import logging.AppLog;

import java.util.ArrayList;

public class SignupActivityWithSMS extends BaseActivity {
    public static final int UNSET = 0;
    public Button signupButton;
    public Button resendButton;
    public ProgressDialog progressDialog;
    public CountDownTimer countDownTimer;
    public SharedPreferences preferences;
    public String pickedNumber;
    public ArrayList simNumbers;
    public String simCountryIso;
    public boolean waiting;
    public boolean sending = false;
    /**
     * Created in onCreate; onSignUp posts the delayed SmsRunnable on it, so it must exist before
     * any signup tap.
     */
    public Handler handler = null;
    /**
     * Registered twice in onCreate, for the local signup intent and for SMS_RECEIVED.
     */
    public final DispatchReceiver smsReceiver =
            new DispatchReceiver(this, 4);
    public volatile boolean resendPending = false;

    /**
     * Null-safe; clearing the field makes later calls no-ops and lets showProgressDialog open a
     * fresh dialog.
     */
    public final void dismissProgressDialog() {
        if (this.progressDialog == null) {
            return;
        } else {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    /**
     * Restores the initial button state and clears resendPending.
     */
    public void onResend(final View view) {
        this.resendPending = false;
        this.signupButton.setVisibility(0);
        this.resendButton.setVisibility(4);
    }

    /**
     * Sends a local "splash_intent" broadcast carrying an "exit" extra, then finishes this
     * activity.
     */
    public static void exitToSplash(final SignupActivityWithSMS activity) {
        final Intent intent = IntentFactory.create("splash_intent", "exit", "");
        final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(activity);
        lbm.sendBroadcast(intent);
        activity.finish();
    }

    public static void sendRequestBroadcast(final SignupActivityWithSMS activity, final String requestType) {
        final Intent intent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "requesttype", requestType);
        final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(activity);
        lbm.sendBroadcast(intent);
    }

    /**
     * Keeps at most one progress dialog: an existing one is dismissed before a new indeterminate
     * one with an empty title is shown.
     */
    public final void showProgressDialog(final String text) {
        final ProgressDialog dlg = this.progressDialog;
        if (dlg == null) {
            final android.content.Context ctx = this;
            final String noTitle = "";
            this.progressDialog = ProgressDialog.show(ctx, noTitle, text, true);
        } else {
            this.dismissProgressDialog();
            final android.content.Context ctx = this;
            final String noTitle = "";
            this.progressDialog = ProgressDialog.show(ctx, noTitle, text, true);
        }
    }

    /**
     * removeDialog forces dialog 1 to be rebuilt so its text shows the current pickedNumber.
     */
    public void onVoice(final View view) {
        this.removeDialog(1);
        this.showDialog(1);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A result carrying the multi-line pick action stores the chosen number and stops; every
        // other non-null result falls through to the flag lookup.
        if (data == null) {
            return;
        } else if (data.hasExtra("Return Action")) {
            final String action = data.getStringExtra("Return Action");
            final String checkExtra = "PickFromMultipleContactsForMultipleLineNumbers";
            final boolean hasAction = action.equals(checkExtra);
            if (hasAction) {
                final String numberPicked = data.getStringExtra("NumberPicked");
                this.pickedNumber = numberPicked;
                return;
            }
        }

        // Find the matching flag
        int flag = 0;
        String country = this.simCountryIso;
        // Linear, case-insensitive search over the 239 entries of CountryData.isoCodes, using the
        // simCountryIso read in onCreate; no match returns without loading a resource.
        while (flag < 239) {
            final String code = CountryData.isoCodes[flag];
            if (country.equalsIgnoreCase(code)) break;
            ++flag;
        }
        if (flag >= 239) {
            return;
        }
        // flagIcons is indexed in parallel with isoCodes, so the same index gives that country's
        // flag resource.
        final int flagId = CountryData.flagIcons[flag];
        final android.graphics.drawable.Drawable flagDrawable = this.getResources().getDrawable(flagId);
        flagDrawable.setBounds(0, 0, 60, 40);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialerUtils.applyStatusBarStyle(this);
        setContentView(R.layout.layout_activity_signup_with_sms);

        this.getOnBackPressedDispatcher().a(new i(this, 4), this);
        ImageView backgroundIv = (ImageView) findViewById(R.id.background_image_view);
        // Needs the ImageView from the layout, so it must run after setContentView.
        ConfigManager.getInstance(this).loadBackgroundImage(this, backgroundIv);

        handler = new Handler();

        signupButton = (Button) findViewById(R.id.signup);

        resendButton = (Button) findViewById(R.id.resend);

        final String prefsName = "MobileDialer";
        // Same "MobileDialer" preferences file as SignupActivity.
        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter signupintent =
                new IntentFilter("com.elvalio.itelmobiledialer.signupintent");
        DispatchReceiver receiver = smsReceiver;
        broadcastManager.registerReceiver(receiver, signupintent);

        IntentFilter smsIntent = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // The same receiver object also listens for the system SMS_RECEIVED broadcast; onDestroy
        // removes both registrations.
        registerReceiver(receiver, smsIntent);

        simNumbers = new ArrayList();
        TelephonyManager tm = (TelephonyManager) this.getSystemService("phone");
        // Also kept in simCountryIso for onActivityResult. An ISO code missing from the table
        // leaves index at -1 and simNumbers as the empty list.
        String simIso = this.simCountryIso = tm.getSimCountryIso();
        int index = -1;
        for (int i = 0; i < 239; ++i) {
            final String iso = CountryData.isoCodes[i];

            if (simIso.equalsIgnoreCase(iso)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            String code = CountryData.dialCodes[index];
            // A null result from getPhoneNumbers is kept as null and skips the normalization loop.
            if ((simNumbers = SimInfoProvider.getInstance(this).getPhoneNumbers()) != null) {
                for (int i = 0; i < simNumbers.size(); ++i) {
                    String number = (String) simNumbers.get(i);
                    // Removes a leading "+" and then the country dial code: with code "880",
                    // "+8801712345678" becomes "1712345678", and numbers not starting with the
                    // code keep all their digits.
                    if (number.startsWith("+")) {
                        number = number.substring(1);
                    }
                    if (number.startsWith(code)) {
                        number = number.substring(code.length());
                    }
                    simNumbers.set(i, number);
                }
            }
        }

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int boundKey = point.y;
        // Screens shorter than 480 pixels hide the info bar.
        if (boundKey < 480) {
            findViewById(R.id.infobar).setVisibility(View.GONE);
        }
        signupButton.setVisibility(0);
        resendButton.setVisibility(4);
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        switch (id) {
            // Dialog ids: 1 offers the password by voice call, 3 confirms exit, and 4 offers it by
            // SMS; other ids return null. The argument order differs between 1 and 4 to match
            // their format strings.
            case 1:
                return new AlertDialog.Builder(this).setIcon(ConfigManager.getInstance(this).getIcon())
                        .setTitle(R.string.continue_button)
                        .setMessage(String.format(getString(R.string.signup_message_send_pass_by_ivr), pickedNumber,
                                getString(com.karumi.dexter.R.string.app_name)))
                        .setPositiveButton(R.string.ok_button, new SmsClickListener(this, 0))
                        .setNegativeButton(R.string.cancel, new DismissClickListener(1)).create();
            case 3:
                return new AlertDialog.Builder(this).setIcon(ConfigManager.getInstance(this).getIcon())
                        .setMessage(R.string.exit_confirmation)
                        .setTitle(R.string.exit_title)
                        .setPositiveButton(R.string.yes_button, new SmsClickListener(this, 3))
                        .setNegativeButton(R.string.no_button, null).create();
            case 4:
                return new AlertDialog.Builder(this).setIcon(ConfigManager.getInstance(this).getIcon())
                        .setTitle(R.string.continue_button)
                        .setMessage(String.format(getString(R.string.signup_message_send_pass_by_sms),
                                getString(com.karumi.dexter.R.string.app_name), pickedNumber))
                        .setPositiveButton(R.string.ok_button, new SmsClickListener(this, 2))
                        .setNegativeButton(R.string.cancel, new SmsClickListener(this, 1)).create();
        }

        return null;
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        DispatchReceiver receiver = smsReceiver;
        broadcastManager.unregisterReceiver(receiver);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public void onSignUp(final View view) {

        // Resets the buttons and pickedNumber before taking any branch.
        signupButton.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.INVISIBLE);

        pickedNumber = "";
        TelephonyManager tm = (TelephonyManager) getSystemService("phone");
        int simState = tm.getSimState();

        // Only a ready SIM can send the signup SMS; any other SIM state skips to the "SIM card not
        // present" dialog below.
        if (simState == TelephonyManager.SIM_STATE_READY) {
            boolean registered = SIPProvider.registered;
            SettingsHolder sh = SettingsHolder.get();
            int numSize = sh.signupNumbers.size();
            // A non-empty signupNumbers list turns the static smsSignup flag on; this method never
            // turns it off.
            if (numSize > 0) {
                SIPProvider.smsSignup = true;
            }
            if (!ImageLoader.dialerReady) {
                Toast dialerNotReadyToast = Toast.makeText(this, R.string.dialer_not_ready, Toast.LENGTH_LONG);
                dialerNotReadyToast.show();
                return;
            }
            // With smsSignup off, nothing happens after the readiness check; with it on, an
            // unchecked terms box only shows a toast.
            if (SIPProvider.smsSignup) {
                int termCheckBoxId = R.id.terms_checkbox;
                CheckBox termsCheckbox = (CheckBox) findViewById(termCheckBoxId);
                boolean termChecked = termsCheckbox.isChecked();
                if (termChecked) {
                    String message = "IMEI:" + DialerUtils.getUniqueId(this);
                    try {
                        // The text is "IMEI:" followed by DialerUtils.getUniqueId. Any exception
                        // while sending shows a retry toast and returns before the progress dialog
                        // or the delayed runnable.
                        SmsManager.getDefault().sendTextMessage(SettingsHolder.get().signupNumbers.get(0), null, message, null, null);

                        String smsMessage = "Sending SMS to: " + (String) SettingsHolder.get().signupNumbers.get(0) + " Text: " + message;
                        Object[] args = new Object[0];
                        AppLog.logger.info(smsMessage, args);
                        showProgressDialog("SMS Sent. Waiting for response from server.");
                        pickedNumber = "";
                        // After 15000 ms SmsRunnable 1 runs on handler, while the progress dialog
                        // says the app is waiting for the server.
                        handler.postDelayed(new SmsRunnable(this, 1), 15000L);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.sms_failed_try_again, Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        return;
                    }
                }
                Toast.makeText(this, R.string.please_accept_before_signup, Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Builds a titleless dialog from dialog_signup, hides its terms text and checkbox, and
        // shows the SIM-missing message. The positive text gets a DialogConfirmListener that is
        // handed this same dialog.
        Dialog alert = new Dialog(this);
        int reqWin = Window.FEATURE_NO_TITLE;
        alert.requestWindowFeature(reqWin);
        int dialogSignup = R.layout.dialog_signup;
        alert.setContentView(dialogSignup);
        final int positiveTextView = R.id.dialog_positive_textview;
        TextView dialogPositiveTextView = (TextView) alert.findViewById(positiveTextView);
        dialogPositiveTextView.setEnabled(true);

        final int terms = R.id.terms;
        TextView termsTv = (TextView) alert.findViewById(terms);
        termsTv.setVisibility(View.GONE);

        final int termCheck = R.id.terms_checkbox;
        CheckBox termCheckbox = (CheckBox) alert.findViewById(termCheck);
        termCheckbox.setVisibility(View.GONE);

        final int confirmTextView = R.id.dialog_confirm_textview;
        TextView confirmTv = (TextView) alert.findViewById(confirmTextView);
        final int text = R.string.signup_message_sim_card_not_present;
        confirmTv.setText(text);

        dialogPositiveTextView.setOnClickListener(new DialogConfirmListener(this, alert));

        alert.setOnCancelListener(new com.hbb20.i(this, 1));
        alert.show();
    }

}
