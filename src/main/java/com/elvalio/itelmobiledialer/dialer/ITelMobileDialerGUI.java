package com.elvalio.itelmobiledialer.dialer;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.MobileAdsInitializer;
import app.ads2.DialogClickHandler;
import app.dialer.ui.NumberViewRunnable;
import app.dialer.ui2.AdsInitRunnable;
import app.dialer.ui2.UpdateHolder;
import app.dialogs.UpdateRetryListener;
import app.dialer.ui2.DialerDialogClickListener;
import app.dialer.ui2.DialpadKeyClickListener;
import app.dialer.ui2.DialpadKeyLongClickListener;
import app.dialer.ui2.NativeAdInitListener;
import app.dialer.ui2.NoOpActionModeCallback;
import app.dialer.ui2.TooltipLongClickListener;
import app.dispatch.DispatchReceiver;

import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

import intents.IntentFactory;

import xyz.lanreria.audioplayers.player.i;

import java.util.ArrayList;
import java.util.Collections;

/** The dial-pad tab of the root screen. */
public class ITelMobileDialerGUI extends BaseActivity implements TextWatcher {

    /** Read by RootActivity from the "first_launch" preference before the tabs are built. */
    public static boolean firstLaunch;
    public static String balance;
    public static boolean callRequested;

    private static final String KEYS = "123456789*0#";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public SharedPreferences preferences;
    public String opCode;
    public String infoText;
    public TextView balanceView, operatorNameView, displayStatusView, rateView, durationView;
    public NumberView number;
    public EditText numberInput;
    public View callButton;
    public PopupWindow menuPopupCopy, tooltipPopup;
    public boolean wifiSettingsOpened;
    public View bannerHost;
    public AdView bannerAdView;
    public ViewGroup bannerContainer;
    public InterstitialAd interstitialAd;
    public NativeAd currentNativeAd;
    public Dialog exitDialog;
    private ToneGenerator toneGenerator;
    private final DispatchReceiver dialpadReceiver = new DispatchReceiver(this, 7);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialpad_gui);
        getOnBackPressedDispatcher().a(new i(this, 9), this);
        preferences = getSharedPreferences("MobileDialer", MODE_PRIVATE);
        opCode = preferences.getString("op_code", "");
        balanceView = findViewById(R.id.dialpad_balance);
        operatorNameView = findViewById(R.id.dialpad_operator_name);
        displayStatusView = findViewById(R.id.dialpad_display_status);
        operatorNameView.setOnClickListener(v -> showOperatorCodeDialog());
        rateView = findViewById(R.id.dialpad_rate);
        durationView = findViewById(R.id.dialpad_duration);
        number = findViewById(R.id.dialpad_number);
        numberInput = number;
        number.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        number.setOnLongClickListener(new TooltipLongClickListener(this));
        number.addTextChangedListener(this);
        ViewGroup keys = findViewById(R.id.dialpad_keys);
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < KEYS.length(); i++) {
            View key = inflater.inflate(R.layout.dialpad_key, keys, false);
            ((TextView) key.findViewById(R.id.textNumber)).setText(String.valueOf(KEYS.charAt(i)));
            key.setOnClickListener(new DialpadKeyClickListener(this));
            key.setOnLongClickListener(new DialpadKeyLongClickListener(this));
            keys.addView(key);
        }
        callButton = findViewById(R.id.dialpad_call);
        callButton.setOnClickListener(v -> startCall(number.getText().toString()));
        View delete = findViewById(R.id.dialpad_delete);
        delete.setOnClickListener(v -> deleteDigit());
        delete.setOnLongClickListener(v -> {
            resetText();
            return true;
        });
        bannerContainer = findViewById(R.id.dialpad_banner);
        bannerHost = bannerContainer;
        bannerAdView = new AdView(this);
        if (balance != null) {
            balanceView.setText(balance);
        }
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
        } catch (RuntimeException e) {
            toneGenerator = null;
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(dialpadReceiver,
                new IntentFilter("com.elvalio.dialer.dialpad_intent_filter"));
        // What the service told before this screen existed: the operator's name, and the registration
        // image, status and balance it sends again when asked.
        if (DialerService.instance != null && DialerService.instance.operatorName != null) {
            operatorNameView.setText(DialerService.instance.operatorName);
        }
        send("GET_REGISTRATION_STATUS", "");
        new Thread(new AdsInitRunnable(this, 1), "LastNumber").start();
        handler.post(new AdsInitRunnable(this, 0));
        new UpdateRetryListener(new UpdateHolder(this), 3).onClick(null, 0);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dialpadReceiver);
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id != 7) {
            return null;
        }
        exitDialog = new AlertDialog.Builder(this)
                .setTitle(getText(R.string.exit_title)).setMessage(getText(R.string.exit_confirmation))
                .setPositiveButton(getText(R.string.yes_button), new DialerDialogClickListener(this, 4))
                .setNegativeButton(getText(R.string.no_button), null).create();
        // Each time the exit question shows, a native ad is asked for to show with it.
        exitDialog.setOnShowListener(shown -> {
            if (SettingsHolder.getInstance().enableAdMobAd && com.bumptech.glide.f_2.W(this).a()) {
                MobileAdsInitializer.initialize(this, new NativeAdInitListener(this, new NativeAdRequest.Builder(
                        getString(R.string.admob_ad_unit_native), Collections.singletonList(NativeAd.NativeAdType.NATIVE)).build()));
            }
        });
        return exitDialog;
    }

    private void send(String key, String value) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", key, value));
    }

    private void deleteDigit() {
        int start = number.getSelectionStart(), end = number.getSelectionEnd();
        if (start != end) {
            number.getText().delete(start, end);
        } else if (start > 0) {
            number.getText().delete(start - 1, start);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** A changed number asks the service for its rate; the answer comes back as rate_duration. */
    @Override
    public void afterTextChanged(Editable s) {
        rateView.setText("");
        durationView.setText("");
        if (s.length() != 0) {
            send("get_rate_duration", s.toString());
        }
    }

    public void resetText() {
        number.setText("");
    }

    public void updateNumber(String text) {
        number.setText(text);
        number.setSelection(number.getText().length());
    }

    public void updateOperatorWebsite() {
        ArrayList<String> sites = SettingsHolder.getInstance().operatorWebsite;
        ((TextView) findViewById(R.id.dialpad_website)).setText(sites == null || sites.isEmpty() ? "" : sites.get(0));
    }

    /** An empty number places no call. */
    public void startCall(String text) {
        String dial = text == null ? "" : text.trim();
        if (dial.length() == 0) {
            return;
        }
        callRequested = true;
        send("startcall", dial);
    }

    /** Asks for the operator code; DialogClickHandler kind 5 saves it and calls applyOpCode. */
    public void showOperatorCodeDialog() {
        View view = getLayoutInflater().inflate(R.layout.edittext_operatorcode, null);
        EditText code = view.findViewById(R.id.opcode);
        code.setText(preferences.getString("op_code", ""));
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Operator Code").setMessage(getText(R.string.opcode_message));
        builder.a.q = view;
        builder.setPositiveButton(getText(R.string.ok), new DialogClickHandler(5, this, code))
                .setNegativeButton(getText(R.string.cancel), null).create().show();
    }

    public void applyOpCode() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("restart_sip_provider", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void updateStatus(String status) {
        displayStatusView.setText(status);
    }

    public void showWifiOrCellularWarningAndSettings() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public void resumeAfterDialog() {
        wifiSettingsOpened = false;
        number.requestFocus();
    }

    /** Puts the digit in place of the selection, or at the cursor. */
    public void appendDialedNumber(String digit) {
        int start = Math.max(number.getSelectionStart(), 0), end = Math.max(number.getSelectionEnd(), 0);
        number.getText().replace(Math.min(start, end), Math.max(start, end), digit);
    }

    /** Digits 0-9, 10 for '#' and 11 for '*'. */
    public void playDTMF(int digit) {
        if (toneGenerator == null || digit < 0 || digit > 11) {
            return;
        }
        int tone = digit == 10 ? ToneGenerator.TONE_DTMF_P : digit == 11 ? ToneGenerator.TONE_DTMF_S : ToneGenerator.TONE_DTMF_0 + digit;
        toneGenerator.startTone(tone, 150);
    }

    public static void hideSoftKeyboard(ITelMobileDialerGUI gui) {
        gui.number.post(new NumberViewRunnable(gui.number, 1));
    }
}
