package com.elvalio.itelmobiledialer.dialer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.AdInitCompleteListener;
import app.ads.MobileAdsInitializer;
import app.dialer.ui2.AudioFocusListener;
import app.dialer.ui2.BluetoothServiceListener;
import app.dialer.ui2.CallBackgroundTask;
import app.dialer.ui2.CallFrameAnimatorListener;
import app.dialer.ui2.CallFrameToggleListener;
import app.dialer.ui2.CallStateReceiver;
import app.dialer.ui2.GainSeekBarListener;
import app.permission.BluetoothPermissionHandler;
import app.permission.PermissionResultCallback;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CallState;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import intents.IntentFactory;

import xyz.lanreria.audioplayers.player.i;

/** The in-call screen, started by DialerService with "from_dialer" (incoming or outgoing) and "number". */
public class CallFrameGUIActivity extends BaseActivity {

    public static boolean isRunning;
    public static boolean stateFlag;
    public static boolean speakerOn;
    public static boolean speakerOnBeforeBluetooth;
    private static final AudioFocusListener focusListener = new AudioFocusListener();

    public AudioManager audioManager;
    public SharedPreferences preferences;
    public String phoneNumber;
    public boolean callConnected;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset bluetoothHeadset;
    public int connectedHeadsetCount;
    public boolean bluetoothSettingsOpened;
    public CompoundButton bluetoothToggle, toggleButton;
    public TextView durationView, statusView, numberView, nameView;
    public int durationTickCount;
    public View inCallView, animatedPanel;
    public ImageView contactImageView;
    public boolean panelVisible;
    public LinearLayout adContainer;
    public AdView adView;
    private CompoundButton speakerToggle;
    private final CallStateReceiver statusReceiver = new CallStateReceiver(this, 0);
    private final CallStateReceiver bluetoothReceiver = new CallStateReceiver(this, 1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_frame);
        getOnBackPressedDispatcher().a(new i(this, 8), this);
        isRunning = true;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        preferences = getSharedPreferences("MobileDialer", MODE_PRIVATE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("number");
        // The incoming-call notification's buttons carry no number: the screen they open shows the call's.
        if (phoneNumber == null && DialerService.instance != null && DialerService.instance.sipProvider != null) {
            phoneNumber = DialerService.instance.sipProvider.remoteNumber;
        }
        nameView = findViewById(R.id.call_name);
        numberView = findViewById(R.id.call_number);
        statusView = findViewById(R.id.call_status);
        durationView = findViewById(R.id.call_duration);
        contactImageView = findViewById(R.id.call_photo);
        inCallView = findViewById(R.id.call_in_call);
        animatedPanel = findViewById(R.id.call_keys);
        numberView.setText(phoneNumber);
        nameView.setText(phoneNumber);
        ((CompoundButton) findViewById(R.id.call_mute)).setOnCheckedChangeListener(new CallFrameToggleListener(this, 0));
        ((CompoundButton) findViewById(R.id.call_dialpad)).setOnCheckedChangeListener(new CallFrameToggleListener(this, 1));
        ((CompoundButton) findViewById(R.id.call_hold)).setOnCheckedChangeListener(new CallFrameToggleListener(this, 2));
        ((CompoundButton) findViewById(R.id.call_sound)).setOnCheckedChangeListener(new CallFrameToggleListener(this, 3));
        speakerToggle = findViewById(R.id.speaker_button_back);
        speakerToggle.setOnClickListener(v -> {
            speakerOn = speakerToggle.isChecked();
            updateSpeaker(speakerOn);
        });
        bluetoothToggle = findViewById(R.id.call_bluetooth);
        toggleButton = bluetoothToggle;
        bluetoothToggle.setOnClickListener(v -> onBluetoothClicked());
        SeekBar terGain = findViewById(R.id.call_ter_gain), orgGain = findViewById(R.id.call_org_gain);
        refreshGainBar(this, terGain);
        refreshGainBar(this, orgGain);
        terGain.setOnSeekBarChangeListener(new GainSeekBarListener(this, 0));
        orgGain.setOnSeekBarChangeListener(new GainSeekBarListener(this, 1));
        ViewGroup keys = (ViewGroup) animatedPanel;
        for (char c : "123456789*0#".toCharArray()) {
            View key = getLayoutInflater().inflate(R.layout.dialpad_key, keys, false);
            String digit = String.valueOf(c);
            ((TextView) key.findViewById(R.id.textNumber)).setText(digit);
            key.setOnClickListener(v -> sendCallEvent("send_dtmf", digit));
            keys.addView(key);
        }
        findViewById(R.id.call_accept).setOnClickListener(v -> accept());
        findViewById(R.id.call_decline).setOnClickListener(v -> endCall());
        findViewById(R.id.call_end).setOnClickListener(v -> endCall());
        boolean incoming = "incoming".equals(intent.getStringExtra("from_dialer"));
        statusView.setText(incoming ? R.string.incoming_call : R.string.call_progressing);
        findViewById(R.id.accept_decline_button_space).setVisibility(incoming ? View.VISIBLE : View.GONE);
        findViewById(R.id.endcall_button_space).setVisibility(incoming ? View.GONE : View.VISIBLE);
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver,
                new IntentFilter("com.elvalio.dialer.broadcastfromdialer"));
        IntentFilter bluetooth = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        bluetooth.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        bluetooth.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        bluetooth.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        ReceiverCompat.registerReceiver(this, bluetoothReceiver, bluetooth);
        new Thread(new CallBackgroundTask(this, 5), "CallerName").start();
        new Thread(new CallBackgroundTask(this, 9), "CallerPhoto").start();
        new Thread(new CallBackgroundTask(this, 7), "AudioFocus").start();
        handleNotificationAction(intent);
        // The call may have been answered or ended before this screen came up: it shows the state the call is in now.
        if (SIPProvider.callState == CallState._200_OK) {
            statusReceiver.onReceive(this, IntentFactory.create("com.elvalio.dialer.broadcastfromdialer", "display_status",
                    getString(R.string.connected)));
        } else if (SIPProvider.callState == CallState.READY) {
            closeCallScreen();
        }
        if (SettingsHolder.getInstance().enableAdMobAd && com.bumptech.glide.f_2.W(this).a()) {
            MobileAdsInitializer.initialize(this, new AdInitCompleteListener(this, 4));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotificationAction(intent);
    }

    /** The incoming-call notification's buttons: "accept" or "dismiss". */
    private void handleNotificationAction(Intent intent) {
        String action = intent.getStringExtra("app.intent.incoming_call");
        if ("accept".equals(action)) {
            accept();
        } else if ("dismiss".equals(action)) {
            endCall();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bluetoothSettingsOpened && bluetoothAdapter != null) {
            bluetoothSettingsOpened = false;
            bluetoothAdapter.getProfileProxy(this, new BluetoothServiceListener(this, 1), BluetoothProfile.HEADSET);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                bluetoothAdapter.getProfileProxy(this, new BluetoothServiceListener(this, 0), BluetoothProfile.HEADSET);
            } else {
                bluetoothToggle.setChecked(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        unregisterReceiver(bluetoothReceiver);
        new Thread(new CallBackgroundTask(this, 8), "AudioReset").start();
        new Thread(new CallBackgroundTask(this, 10), "AudioFocus").start();
        isRunning = false;
        super.onDestroy();
    }

    private void onBluetoothClicked() {
        if (!bluetoothToggle.isChecked()) {
            sendCallEvent("from_call", "stop_bluetooth");
        } else if (bluetoothAdapter == null) {
            bluetoothToggle.setChecked(false);
        } else {
            new BluetoothPermissionHandler(this).p(this, new PermissionResultCallback(this, 1));
        }
    }

    private void accept() {
        sendCallEvent("from_call", "accept");
        findViewById(R.id.accept_decline_button_space).setVisibility(View.GONE);
        findViewById(R.id.endcall_button_space).setVisibility(View.VISIBLE);
    }

    private void endCall() {
        sendCallEvent("from_call", "reject");
        closeCallScreen();
    }

    /** Back leaves the call running; RootActivity brings this screen back while it lasts. */
    public void quit() {
        moveTaskToBack(true);
    }

    /** Every fifth duration tick: background music is paused again if it restarted. */
    public static void periodicUpdate(CallFrameGUIActivity activity) {
        new Thread(new CallBackgroundTask(activity, 1), "MusicCheck").start();
    }

    public static void performBackgroundAction(CallFrameGUIActivity activity) {
        activity.audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void performDefaultBackgroundAction(CallFrameGUIActivity activity) {
        activity.audioManager.abandonAudioFocus(focusListener);
    }

    /** Bar positions 0-9 stand for gains 1-10 (SettingsHolder terVoiceGain, orgVoiceGain). */
    public static void refreshGainBar(CallFrameGUIActivity activity, SeekBar bar) {
        SettingsHolder settings = SettingsHolder.getInstance();
        int gain = bar.getId() == R.id.call_ter_gain ? settings.terVoiceGain : settings.orgVoiceGain;
        bar.setProgress(Math.max(gain, 1) - 1);
        showGainValue(activity, bar, bar.getProgress() + 1);
    }

    public static void showGainValue(CallFrameGUIActivity activity, SeekBar bar, int value) {
        int label = bar.getId() == R.id.call_ter_gain ? R.id.call_ter_gain_value : R.id.call_org_gain_value;
        ((TextView) activity.findViewById(label)).setText(String.valueOf(value));
    }

    /** Call commands go to DialerService on the local "dialerguiintent" bus. */
    public void sendCallEvent(String key, String value) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", key, value));
    }

    public void sendAction(String key, String value) {
        sendCallEvent(key, value);
    }

    public void onDialpadChecked(boolean checked) {
        panelVisible = checked;
        if (checked) {
            animatedPanel.setAlpha(0f);
            animatedPanel.setVisibility(View.VISIBLE);
        }
        animatedPanel.animate().alpha(checked ? 1f : 0f).setListener(new CallFrameAnimatorListener(this));
    }

    /** Hold: no voice sent and none played; released, the mute button's choice holds again. */
    public void onHoldChecked(boolean checked) {
        boolean muted = checked || ((CompoundButton) findViewById(R.id.call_mute)).isChecked();
        sendCallEvent("from_call", muted ? "start_mute" : "stop_mute");
        sendCallEvent("from_call", checked ? "stop_sound" : "start_sound");
    }

    public void closeCallScreen() {
        finish();
    }

    public void updateSpeaker(boolean on) {
        speakerToggle.setChecked(on);
        sendCallEvent("from_call", on ? "start_speaker" : "stop_speaker");
    }
}
