/*
 * Drives phone-number signup in two steps on one screen, with showNumberStep and showPinStep
 * swapping which widgets are visible. onSignUp validates the entered number with libphonenumber
 * and then opens a confirmation dialog whose buttons are handled by SignupDialogClickListener
 * variants. The PIN reaches the shared preferences key TEMP_PIN from onActivate or from
 * SignUpSMSBroadcastReceiver, and both then post SignupRunnable with argument 1. The receiver
 * reaches this activity through the static pendingCallback set in onCreate. onCreate registers
 * smsReceiver both locally and with the system, and onDestroy removes both registrations.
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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import xyz.lanreria.audioplayers.player.i;

import app.ads2.ConcatHelper;

import com.bumptech.glide.load.resource.bitmap.k_2;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.auth_api_phone.zzab;
import com.google.android.gms.tasks.Task;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.SimInfoProvider;
import com.elvalio.itelmobiledialer.util.ConfigManager;

import intents.IntentFactory;

import app.signup.DismissClickListener;
import app.signup.SignupDialogClickListener;
import app.signup.SignupRunnable;

import app.tasks.dispatch.TaggedDispatcher;

import logging.AppLog;

import java.util.ArrayList;
import java.util.HashMap;

import media.platform.TaggedValue;

public class SignupActivity extends BaseActivity {
    public static final int UNSET = 0;
    public Button signupButton;
    public Button resendButton;
    public Button noSmsButton;
    public Button submitPinButton;
    public EditText numberField;
    public EditText passwordField;
    public ProgressDialog progressDialog;
    public CountDownTimer countDownTimer;
    public SharedPreferences preferences;
    public String phoneNumber;
    public TextView titleText;
    public TextView infoText;
    public ArrayList savedNumbers;
    public String simCountryIso;
    public CountryCodePicker countryCodePicker;
    public Country selectedCountry;
    public boolean smsSent;
    /**
     * Request code checked in onActivityResult; a country pick is only accepted when the result
     * carries this code.
     */
    public final int countryPickRequest = 110;
    public boolean verifying = false;
    /**
     * Registered twice in onCreate, for the local signup intent and for the system SMS_RECEIVED
     * broadcast, and unregistered from both in onDestroy.
     */
    public final DispatchReceiver smsReceiver =
            new DispatchReceiver(this, 3);
    /**
     * Volatile so a write on one thread is seen on others; onResend clears it.
     */
    public volatile boolean otpPending = false;

    /**
     * Visibility codes are the View constants: 0 visible, 4 invisible but still taking space, 8
     * gone. Hides the number-entry widgets, shows the PIN button, resend and no-SMS buttons, and
     * fills the info text with phoneNumber, so onSignUp must have set phoneNumber first.
     */
    public static void showPinStep(final SignupActivity activity) {
        final Button signupButton = activity.signupButton;
        signupButton.setVisibility(4);
        final CountryCodePicker countryCodePicker = activity.countryCodePicker;
        countryCodePicker.setVisibility(8);
        Button submitPinButton;
        TextView title;
        EditText editText2;
        submitPinButton = activity.submitPinButton;
        submitPinButton.setVisibility(0);
        final Button resendButton = activity.resendButton;
        resendButton.setVisibility(0);
        final Button noSmsButton = activity.noSmsButton;
        noSmsButton.setVisibility(0);
        final EditText numberField = activity.numberField;
        numberField.setVisibility(8);
        final EditText passwordField = activity.passwordField;
        passwordField.setVisibility(0);
        final EditText editText = activity.passwordField;
        // Clears any earlier PIN so the field starts empty each time this step is shown, then
        // focuses it.
        editText.setText("");
        editText2 = activity.passwordField;
        editText2.requestFocus();
        title = activity.titleText;
        final int resid = R.string.signup_text_2;
        title.setText(resid);
        final TextView infoText = activity.infoText;
        final android.content.Context context = activity;
        final String infoFmt = context.getString(R.string.signup_info_2);
        final String phone = activity.phoneNumber;
        // Fills the first placeholder of signup_info_2 with the full number as built in onSignUp,
        // dial code followed by the typed digits.
        final String formatted = String.format(infoFmt, new Object[]{phone});
        infoText.setText(formatted);
    }

    /**
     * Inverse of showPinStep: restores the number field, picker and signup button, hides the three
     * PIN-step buttons and the PIN field, and reverts the title and info to their first-step
     * strings.
     */
    public final void showNumberStep() {
        final Button signupButton = this.signupButton;
        signupButton.setVisibility(0);
        final CountryCodePicker countryCodePicker = this.countryCodePicker;
        countryCodePicker.setVisibility(0);
        final Button submitPinButton = this.submitPinButton;
        submitPinButton.setVisibility(4);
        final Button resendButton = this.resendButton;
        resendButton.setVisibility(4);
        final Button noSmsButton = this.noSmsButton;
        noSmsButton.setVisibility(4);
        final EditText numberField = this.numberField;
        numberField.setVisibility(0);
        final EditText passwordField = this.passwordField;
        passwordField.setVisibility(8);
        final TextView titleText = this.titleText;
        final int resid2 = R.string.signup_text_1;
        titleText.setText(resid2);
        final TextView infoText = this.infoText;
        final int resid3 = R.string.signup_info_1;
        infoText.setText(resid3);
    }

    /**
     * A null dialog returns early; after dismissing, the field is cleared so repeated calls do
     * nothing.
     */
    public static void dismissProgressDialog(final SignupActivity activity) {
        final ProgressDialog progressDialog = activity.progressDialog;
        if (progressDialog == null) {
            return;
        } else {
            progressDialog.dismiss();
        }
        activity.progressDialog = null;
    }

    /**
     * Goes through LocalBroadcastManager, so only receivers registered in this process see it; the
     * request type travels in the "requesttype" extra.
     */
    public static void sendRequestBroadcast(final SignupActivity activity, final String requestType) {
        final Intent intent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "requesttype", requestType);
        final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(activity);
        lbm.sendBroadcast(intent);
    }

    /**
     * An empty PIN only shows a toast. Otherwise the text is stored under TEMP_PIN, the same key
     * the SMS receiver writes, and SignupRunnable 1 is posted to run later on this thread's
     * looper.
     */
    public void onActivate(final View view) {
        final EditText passwordField = this.passwordField;
        final Editable text = passwordField.getText();
        final int length = text.length();
        if (length == 0) {
            final android.content.Context context = this;
            final int resid = R.string.empty_password_alert;
            final Toast toast = Toast.makeText(context, resid, 1);
            toast.show();
        } else {
            final SharedPreferences prefs = this.preferences;
            final SharedPreferences.Editor edit = prefs.edit();
            final EditText passwordField2 = this.passwordField;
            final String pin = passwordField2.getText().toString();
            // commit writes synchronously, so the value is in place before the posted runnable
            // runs.
            edit.putString("TEMP_PIN", pin).commit();
            final Handler handler = new Handler();
            final SignupRunnable runnable = new SignupRunnable(this, 1);
            handler.post(runnable);
        }
    }

    /**
     * Returns to the number step with an empty number field and clears otpPending.
     */
    public void onResend(final View view) {
        this.otpPending = false;
        final EditText numberField = this.numberField;
        numberField.setText("");
        this.showNumberStep();
    }

    /**
     * removeDialog discards the cached instance so onCreateDialog rebuilds dialog 1 with the
     * current phoneNumber.
     */
    public void onVoice(final View view) {
        this.removeDialog(1);
        this.showDialog(1);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // -1 is RESULT_OK; cancelled picks and other request codes are ignored, and a missing
        // KEY_COUNTRY extra leaves the picker unchanged.
        if (resultCode == -1 && requestCode == this.countryPickRequest) {
            final Country country = (Country) data.getParcelableExtra("KEY_COUNTRY");
            if (country != null) {
                final String countryCode = country.isoCode;
                this.countryCodePicker.p(countryCode);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialerUtils.applyStatusBarStyle(this);
        final int layout = R.layout.activity_signup_main;
        // Must precede the findViewById calls below, which return null before a layout is set.
        this.setContentView(layout);
        this.getOnBackPressedDispatcher().a(new i(this, 3), this);
        this.signupButton = (Button) this.findViewById(R.id.signup);
        this.submitPinButton = (Button) this.findViewById(R.id.signup2);
        this.resendButton = (Button) this.findViewById(R.id.resend);
        this.noSmsButton = (Button) this.findViewById(R.id.nosms);
        this.titleText = (TextView) this.findViewById(R.id.text1);
        this.infoText = (TextView) this.findViewById(com.vungle.ads.R.id.text2);
        this.countryCodePicker = (CountryCodePicker) this.findViewById(R.id.text_country_code);
        this.numberField = (EditText) this.findViewById(R.id.numberfield);
        this.passwordField = (EditText) this.findViewById(R.id.passfield);
        // Mode 0 is MODE_PRIVATE; this "MobileDialer" file is where TEMP_PIN is written.
        final SharedPreferences prefs = this.getSharedPreferences("MobileDialer", 0);
        this.preferences = prefs;
        final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        final IntentFilter filter = new IntentFilter("com.elvalio.itelmobiledialer.signupintent");
        final DispatchReceiver smsReceiver = this.smsReceiver;
        lbm.registerReceiver(smsReceiver, filter);
        // The same receiver object is registered with the system so it also gets SMS_RECEIVED
        // broadcasts.
        final IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        this.registerReceiver(smsReceiver, smsFilter);
        final Drawable drawable = this.getResources().getDrawable(R.drawable.arrow_down);
        drawable.setBounds(0, 0, 30, 30);
        this.simCountryIso = ((TelephonyManager) this.getSystemService("phone")).getSimCountryIso();
        final String simCountryIso = this.simCountryIso;
        // The table is consulted only when the SIM reports an ISO code; an unknown code sets both
        // the picker and selectedCountry to "BD".
        if (simCountryIso != null && simCountryIso.length() != 0) {
            final HashMap countriesByIso = CountryData.countriesByIso;
            if ((this.selectedCountry = (Country) countriesByIso.get(this.simCountryIso)) == null) {
                this.countryCodePicker.p("BD");
                this.selectedCountry = (Country) countriesByIso.get("BD");
            }
        }
        // Starts as an empty list, so an exception from SimInfoProvider leaves savedNumbers empty
        // and the prefill below is skipped.
        this.savedNumbers = new ArrayList<>();
        try {
            this.savedNumbers = SimInfoProvider.getInstance(this).getPhoneNumbers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Obtains a Play services Task from a client built on the SmsRetrieverClient API and
        // attaches a success listener and a failure listener to it.
        final Task task = new zzab(this, this, SmsRetrieverClient.l, Api.ApiOptions.Co, GoogleApi.Settings.c).g();
        task.addOnSuccessListener(new TaggedDispatcher(29));
        task.addOnFailureListener(new TaggedValue(29));
        // Publishes this activity to SignUpSMSBroadcastReceiver; a later onCreate of another
        // instance replaces it.
        SignUpSMSBroadcastReceiver.pendingCallback = new k_2(this, 28);
        final Display display = this.getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        // Screens shorter than 480 pixels hide the info bar.
        if (point.y < 480) {
            this.findViewById(R.id.infobar).setVisibility(8);
        }
        this.showNumberStep();
        // Looks the SIM country up again without the empty check, falling back by name to
        // "Bangladesh" when the ISO code is not in the table.
        final String simIso = ((TelephonyManager) this.getSystemService("phone")).getSimCountryIso();
        final HashMap countriesByIso = CountryData.countriesByIso;
        if ((this.selectedCountry = (Country) countriesByIso.get(simIso)) == null) {
            this.selectedCountry = (Country) CountryData.countriesByName.get("Bangladesh");
        }
        final Country country = this.selectedCountry;
        if (country != null) {
            this.countryCodePicker.p(country.isoCode);
            final ArrayList numbers = this.savedNumbers;
            if (numbers != null && !numbers.isEmpty()) {
                final String savedNumber = (String) numbers.get(0);
                // Integer.parseInt needs a digits-only dialCode. The substring drops as many
                // leading characters as the dial code has: with dialCode "880" and a normalized
                // "8801712345678", the field shows "1712345678".
                final String localNumber = DialerUtils.normalizePhoneNumber(Integer.parseInt(this.selectedCountry.dialCode), savedNumber)
                        .substring(this.selectedCountry.dialCode.length());
                this.numberField.setText(localNumber);
                final EditText phoneField = this.numberField;
                // Puts the cursor after the prefilled digits.
                phoneField.setSelection(phoneField.length());
            }
        }
        final CountryCodePicker countryCodePicker = this.countryCodePicker;
        countryCodePicker.E = true;
        countryCodePicker.u = true;
        // Last fallback: if both lookups failed, the picker and selectedCountry are set to "BD"
        // from the ISO table.
        if (this.selectedCountry == null) {
            countryCodePicker.p("BD");
            this.selectedCountry = (Country) countriesByIso.get("BD");
        }
        final Country selected = this.selectedCountry;
        if (selected != null) {
            this.countryCodePicker.p(selected.isoCode);
        }
    }

    @Override
    public final void onDestroy() {
        // Mirrors onCreate by removing both registrations of smsReceiver before the activity is
        // torn down.
        final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        final DispatchReceiver smsReceiver = this.smsReceiver;
        lbm.unregisterReceiver(smsReceiver);
        this.unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Posting to numberField queues the runnable on the UI thread, so it runs after onResume
        // returns.
        Runnable runnable =
                new SignupRunnable(this, 0);
        this.numberField.post(runnable);
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Dialog ids: 1 offers the password by voice call, 3 confirms exit, 4 offers the password
        // by SMS, and 5 asks whether to send an SMS. Each button maps to a
        // SignupDialogClickListener variant, and any other id returns null.
        switch (id) {
            case 1:
                return new AlertDialog.Builder(this).setIcon(ConfigManager.getInstance(this).getIcon())
                        .setTitle(R.string.continue_button)
                        .setMessage(String.format(getString(R.string.signup_message_send_pass_by_ivr), this.phoneNumber,
                                getString(com.karumi.dexter.R.string.app_name)))
                        .setPositiveButton(R.string.ok_button, new SignupDialogClickListener(this, 3))
                        .setNegativeButton(R.string.cancel, new SignupDialogClickListener(this, 2)).create();
            case 3:
                return new AlertDialog.Builder(this).setIcon(ConfigManager.getInstance(this).getIcon())
                        .setMessage(R.string.exit_confirmation)
                        .setTitle(R.string.exit_title)
                        .setPositiveButton(R.string.yes_button, new SignupDialogClickListener(this, 0))
                        .setNegativeButton(R.string.no_button, null).create();
            case 4:
                return new AlertDialog.Builder(this).setIcon(ConfigManager.getInstance(this).getIcon())
                        .setTitle(R.string.continue_button)
                        .setMessage(String.format(getString(R.string.signup_message_send_pass_by_sms),
                                getString(com.karumi.dexter.R.string.app_name), this.phoneNumber))
                        .setPositiveButton(R.string.ok_button, new SignupDialogClickListener(this, 5))
                        .setNegativeButton(R.string.cancel, new SignupDialogClickListener(this, 4)).create();
            case 5:
                return new AlertDialog.Builder(this).setIcon(ConfigManager.getInstance(this).getIcon())
                        .setTitle(R.string.continue_button)
                        .setMessage(R.string.signup_message_want_to_send_sms)
                        .setPositiveButton(R.string.ok_button, new SignupDialogClickListener(this, 7))
                        .setNegativeButton(R.string.cancel, new SignupDialogClickListener(this, 6)).create();
        }

        return null;
    }

    public void onSignUp(final View view) {
        this.showNumberStep();
        // Joins the value read from the picker with the typed digits; the result becomes
        // phoneNumber, which the dialogs and showPinStep display.
        final String updatedNumber = this.countryCodePicker.c().b + this.numberField.getText().toString();
        this.phoneNumber = updatedNumber;
        final String dialCode = this.countryCodePicker.c().b;
        final String logTag = AppLog.TAG;
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        final StringBuilder sb = new StringBuilder(ConcatHelper.concat("Number: ", updatedNumber, " CC: "));
        // Strips non-digits so a value such as "+880" parses to 880 and maps to a region code,
        // which is used here only for the debug log.
        final String region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(dialCode.replaceAll("\\D", "")));
        sb.append(region);
        final String msg = sb.toString();
        Object[] args = new Object[0];
        AppLog.logger.debug(msg, args);
        boolean isValid = false;
        Phonenumber.PhoneNumber parsedNumber;
        try {
            // A leading "+" lets libphonenumber read the country code from the number itself. A
            // parse exception is printed and leaves parsedNumber null, which counts as not valid.
            final String str = !updatedNumber.startsWith("+") ? "+".concat(updatedNumber) : updatedNumber;
            parsedNumber = phoneUtil.parse(str, phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(dialCode.replaceAll("\\D", ""))));
        } catch (Exception e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
            parsedNumber = null;
        }
        if (parsedNumber != null) {
            isValid = phoneUtil.isValidNumber(parsedNumber);
        }

        // Checks run in this order: validity, empty field, dialer readiness, then the choice
        // between SMS and password dialogs. For an invalid number, Continue is handled by
        // SignupDialogClickListener 1 and Cancel uses DismissClickListener.
        if (!isValid) {
            String readMessage = getString(R.string.entered_number_not_valid);
            SignupDialogClickListener signupDialogClickListener = new SignupDialogClickListener(this, 1);
            new AlertDialog.Builder(this).setMessage(readMessage)
                    .setPositiveButton(R.string.continue_button, signupDialogClickListener)
                    .setNegativeButton(R.string.cancel, new DismissClickListener(0)).show();
        } else if (this.numberField.getText().length() == 0) {
            final android.content.Context context = this;
            final int resid = R.string.empty_number_alert;
            final Toast toast = Toast.makeText(context, resid, 1);
            toast.show();
        } else if (!ImageLoader.dialerReady) {
            final android.content.Context context = this;
            final int text8 = R.string.dialer_not_ready;
            final Toast toast = Toast.makeText(context, text8, 1);
            toast.show();
        } else if (SIPProvider.smsSignup) {
            this.removeDialog(5);
            this.showDialog(5);
        } else {
            this.removeDialog(4);
            this.showDialog(4);
        }
    }

}
