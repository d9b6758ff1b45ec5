/*
 * Runs as the app's long-lived Android service, and it coordinates VoIP registration, outgoing and
 * incoming call handling, ringing, notifications and phone-state tracking. onCreate wires
 * everything together: it posts the running notification, opens the phonebook database, starts a
 * background handler thread, loads the "MobileDialer" preferences, and registers telephony,
 * screen, connectivity, shutdown and outgoing-call listeners, along with wake and Wi-Fi locks.
 * Outgoing numbers go through SreOutgoingCall, which picks either a direct VoIP call or a
 * call-through dial string handed to the system dialer. UI screens learn about changes only
 * through package-scoped local broadcasts. Most methods read preferences, handler or mRingtone, so
 * onCreate must have run before they are called.
 */
package com.elvalio.itelmobiledialer.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.signup.SignupActivity;
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;
import com.elvalio.itelmobiledialer.sms.NewSMSActivity;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.CallNotificationTask;
import com.elvalio.itelmobiledialer.util.CallNotifier;
import com.elvalio.itelmobiledialer.util.CommonUtils;
import com.elvalio.itelmobiledialer.util.ContactLookup;
import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;
import com.elvalio.itelmobiledialer.util.StackTraceLogger;
import com.elvalio.itelmobiledialer.util.TextFormatter;

import app.codec.CodecUtils;
import app.media.TaskRunner;
import app.media.rtp.CallAlertState;
import app.permission.ContactsPermissionHandler;
import app.service.CallStateListener;
import app.service.ServiceActionRunnable;
import app.service.ServiceBinder;
import app.service.ServiceBroadcastReceiver;
import app.service.ServiceMessageHandler;
import app.service.ServiceRunnable;
import app.service.ServiceThread;
import app.service.SiteChecker;
import app.topup.DialerBroadcastReceiver;
import app.topup.TopUpBackgroundTask;
import logging.AppLog;
import intents.IntentFactory;
import phonebook.DeleteTask;
import phoneverification.PhoneVerifier;
import simcard.SimInfo;
import siminfo.SimCardUtils;
import storage.CallThroughState;
import phonebook.PhonebookDatabase;
import phonebook.SubscriberTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Background service that handles SIP registration, calls, notifications and telephony state.
public class DialerService extends Service {

    /**
     * Filled in onCreate from the package manager's version name, and left null if the package
     * lookup fails.
     */
    public static String appVersionName;
    public static volatile boolean isServiceRunning;
    /**
     * Static and volatile, so the flags are shared across threads and across every service
     * instance the process creates.
     */
    public static volatile boolean skipRegistration, phoneCallActive;
    public static String currentSite;
    public static Object settingsState;
    /**
     * Set in onCreate and cleared in onDestroy, so code elsewhere can reach the live service and
     * sees null once it has been destroyed.
     */
    public static DialerService instance;
    public static volatile app.dialer.ui.DialerSessionState sessionState;
    /**
     * Fixed at compile time, and both constants are the same for every instance.
     */
    public static final DialerType dialerType = DialerType.EXPRESS_GOLD;
    public static final Dialer dialer = Dialer.EXPRESS;
    public static volatile int activeCallCount = 0;
    /**
     * Static and reset to false in onCreate; handleStunResult sets it so the signup screen opens
     * at most once per service start.
     */
    public static boolean signupPrompted = false;
    public static boolean isSplashScreenActive = false;
    public static boolean serviceActive = false;
    public static final Object lock = new Object();
    public static volatile List pendingItems = new ArrayList();
    public static boolean directDialAllowed = true;

    public String operatorName;
    /**
     * Refreshed from CallNotifier.getInstance each time a notification is built, so it holds the
     * last notifier used.
     */
    public CallNotifier notificationHelper;
    public SIPProvider sipProvider;
    public PhonebookDatabase messageStore;
    public SharedPreferences preferences;
    /**
     * Holds the ringing state built in onCreate; startRinging and stopRinging read its audio
     * manager, vibrator and ringtone from here.
     */
    public CallAlertState mRingtone;
    /**
     * Acquired in onCreate and released in onDestroy, but only if it is still held.
     */
    public PowerManager.WakeLock cpuWakeLock;
    public WifiManager.WifiLock wifiLock;
    public ExecutorService executor;
    public AudioManager audioManager;
    /**
     * Backed by the low-priority "ServiceStartArguments" thread made in onCreate; onStartCommand
     * and placeCallThrough post to it, so it must exist before either runs.
     */
    public ServiceMessageHandler handler = null;
    public final ServiceBinder binder = new ServiceBinder();
    public volatile boolean stopped = false;
    public final CallStateListener phoneStateListener = new CallStateListener(this);
    /**
     * Run on a fresh thread each time startRegistration passes its checks.
     */
    public final ServiceActionRunnable registrationTask = new ServiceActionRunnable(this, 5);
    public AlarmManager alarmManager = null;
    /**
     * Points back at this service with the "stop_registration_and_unpublish" extra, so when the
     * alarm fires onStartCommand posts the pause task.
     */
    public PendingIntent pauseIntent = null;
    /**
     * Read by startRegistration to drop a request that comes within 500 ms of this timestamp.
     */
    public long prevRetryRequestTime = 0;
    public final DialerBroadcastReceiver outgoingCallReceiver = new DialerBroadcastReceiver(4);
    public final ServiceBroadcastReceiver connectivityReceiver = new ServiceBroadcastReceiver(this, 2);
    public final ServiceActionRunnable stunTask = new ServiceActionRunnable(this, 1);
    public final ServiceActionRunnable retryTask = new ServiceActionRunnable(this, 2);
    public final ServiceActionRunnable startupTask = new ServiceActionRunnable(this, 3);
    public final ServiceActionRunnable pauseTask = new ServiceActionRunnable(this, 4);
    public final ServiceBroadcastReceiver screenReceiver = new ServiceBroadcastReceiver(this, 3);
    public final ServiceBroadcastReceiver dialerBroadCastReceiver = new ServiceBroadcastReceiver(this, 4);
    public final CallThroughState callThroughState = new CallThroughState();
    public long lastEventTime = 0;
    public long lastUpdateTime = 0;
    public final long delayMillis = 2000;
    /**
     * Tracks whether the contacts observer was registered, so onDestroy unregisters it only when
     * onCreate actually did.
     */
    public boolean contentObserverRegistered = false;
    public final com.google.android.gms.internal.clearcut.a_2 contactsObserver =
            new com.google.android.gms.internal.clearcut.a_2(this, 7);
    public final ServiceBroadcastReceiver newOutgoingCallReceiver = new ServiceBroadcastReceiver(this, 0);
    public final ServiceBroadcastReceiver shutdownReceiver = new ServiceBroadcastReceiver(this, 1);
    public final com.adcolony.sdk.a_2 callbackHelper = new com.adcolony.sdk.a_2(this);
    /**
     * Set to true at the end of handleStunResult.
     */
    public boolean stunProcessed = false;

    /**
     * Sets the requested dial mode on the SIP provider before the call is placed. With an open
     * socket the call goes to a ServiceThread; otherwise it falls back to SreOutgoingCall on the
     * caller's thread. A null provider also counts as no socket, so the number is still routed,
     * just without a dial mode.
     */
    public static void dialWithMode(DialerService service, String number, int dialMode) {
        try {
            SIPProvider sip = service.sipProvider;
            boolean socketOpen = false;
            if (sip != null) {
                if (sip.socket != null) {
                    socketOpen = true;
                }
                sip.dialMode = dialMode;
            }
            if (!socketOpen) {
                service.SreOutgoingCall(number);
            } else {
                (new ServiceThread(service, 0, number)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows toasts from the current IM setting and the static registration flag; when registration
     * is missing it stops after the not-registered message.
     */
    public static void showRegistrationStatus(DialerService service) {
        if (!SettingsHolder.getInstance().IM) {
            Toast.makeText(service, R.string.im_not_available, Toast.LENGTH_LONG).show();
        }
        if (!SIPProvider.registered) {
            Toast.makeText(service, R.string.dialer_not_registered, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(service, R.string.im_not_available, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the new-SMS screen with the number as the "to1" extra, but only when registered and a
     * proxy address is known.
     */
    public static void openSmsScreen(DialerService service, String toNumber) {
        if (!SIPProvider.registered) {
            Toast.makeText(service, R.string.dialer_not_registered, Toast.LENGTH_LONG).show();
            return;
        }
        if (service.sipProvider != null && SIPProvider.proxyAddress != null) {
            // A proxy port of 0 is taken to mean SMS is not set up, so the user gets a prompt
            // instead of the screen.
            if (SIPProvider.proxyAddress.getPort() == 0) {
                Toast.makeText(service, service.getText(R.string.sms_missing_prompt), Toast.LENGTH_LONG).show();
                return;
            }
            // NEW_TASK is needed because this starts an activity from a service context.
            Intent intent = new Intent(service, NewSMSActivity.class);
            intent.putExtra("to1", toNumber);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        }
    }

    /**
     * Turns a number into international digits with no prefix. For example "+447700900" gives
     * "447700900", and "00447700900" gives the same. Any other number goes through the selected
     * country's dial code.
     */
    public static String normalizeNumber(String toNumber, String selectedCountry) {
        if (toNumber.startsWith("+")) {
            return toNumber.substring(1);
        }
        if (toNumber.startsWith("00")) {
            return toNumber.substring(2);
        }
        // The ISO code is upper-cased to match the map keys; an unknown code yields null, and the
        // next line then throws inside the try.
        Country county = (Country) CountryData.countriesByIso.get(selectedCountry.toUpperCase());
        try {
            String defaultCountryDialCode = county.dialCode;

            String normalizedNumber = DialerUtils
                    .normalizePhoneNumber(Integer.parseInt(defaultCountryDialCode), toNumber);
            // If normalization changed nothing and the number lacks the dial code, the code is
            // prepended. With dial code "44", an unchanged "7700900" becomes "447700900".
            if (toNumber.equals(normalizedNumber) && !normalizedNumber.startsWith(defaultCountryDialCode)) {
                return defaultCountryDialCode + toNumber;
            }
            return normalizedNumber;
        } catch (Exception e) {
            e.printStackTrace();
            return toNumber;
        }
    }

    /**
     * Sends a local broadcast on the "splash_intent" action with the message as the key and an
     * empty value; setPackage keeps it inside this app.
     */
    public final void sendSplashBroadcast(String message) {
        Intent intent = IntentFactory.create("splash_intent", message, "");
        intent.setPackage(getPackageName());
        LocalBroadcastManager mMessageManager = LocalBroadcastManager
                .getInstance(this);
        mMessageManager.sendBroadcast(intent);
    }

    public final void broadcastDialpadUpdate(String key, String value) {
        Intent intent = IntentFactory.create("com.elvalio.dialer.dialpad_intent_filter", key, value);
        intent.setPackage(getPackageName());
        LocalBroadcastManager mMessageManager = LocalBroadcastManager.getInstance(this);
        mMessageManager.sendBroadcast(intent);
    }

    /**
     * Builds the incoming-message notification. The contact name stands in for the number when one
     * is found, and the contact photo is used unless it is missing or recycled. Notification id
     * 10002 is separate from the running (10001) and call (40006) ids.
     */
    public final void showMessageNotification(String number, String message) {
        CallNotifier notifier = CallNotifier.getInstance(this);
        notificationHelper = notifier;
        Bitmap defaultAvatar = notifier.defaultAvatar;
        Context context = notifier.context;
        String contactName = ContactLookup.getContactName(context, number);
        Bitmap photo = ContactLookup.getContactPhoto(context, number);
        Bitmap avatar = photo == null || photo.isRecycled() ? defaultAvatar : photo;
        Bitmap circularAvatar;
        try {
            // Cropping can throw, so on failure the default avatar is used rather than dropping
            // the notification.
            circularAvatar = ImageLoader.getCircularBitmap(avatar);
        } catch (Exception e) {
            AppLog.logger.warn(e, "Error creating circular image for notification");
            circularAvatar = defaultAvatar;
        }
        notifier.updateContent(contactName != null ? contactName : number,
                TextFormatter.toSpannable(context, message).toString(),
                circularAvatar != null ? circularAvatar : defaultAvatar);
        notifier.notificationManager.notify(10002, notifier.buildCallNotification(0));
    }

    /**
     * Asks DialogActivity to show its SIM-not-present dialog, passing the localized message as an
     * extra.
     */
    public final void showSimNotPresentDialog() {
        Intent dialogIntent = new Intent();
        dialogIntent.setClass(this, DialogActivity.class);
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogActivity.DialogType.SIM_NOT_PRESENT);
        dialogIntent.putExtra("KEY_DIALOG_MESSAGE", getString(R.string.sim_not_present_dialog_message));
        startActivity(dialogIntent);
    }

    /**
     * Chooses how to place an outgoing call. If there is network, VoIP is on and call-through is
     * off, it places a direct call. If call-through is on, it uses call-through when the SIP
     * provider exists but is unregistered or there is no network. Otherwise it follows the Wi-Fi
     * preference ("wifion") when Wi-Fi is connected, else the mobile-data preference ("gon"). When
     * none of these match, no call is placed.
     */
    public final void SreOutgoingCall(String call) {
        if (DialerUtils.isNetworkConnected(this)
                && SettingsHolder.getInstance().VOIP
                && !SettingsHolder.getInstance().CALLTHROUGH) {
            placeDirectCall(call);
        } else if (SettingsHolder.getInstance().CALLTHROUGH) {
            if ((sipProvider != null && !SIPProvider.registered)
                    || !DialerUtils.isNetworkConnected(this)) {
                placeCallThrough(call);
            } else {
                ConnectivityManager connManager =
                        (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo mWifi =
                        connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Both preferences default to the VoIP choice, so a user who never picked a
                // setting gets a direct call on Wi-Fi or mobile data.
                if (mWifi != null
                        && mWifi.isConnected()
                        && preferences.getInt("wifion",
                        R.id.wifi_on_voip) ==
                        R.id.wifi_on_voip) {
                    placeDirectCall(call);
                } else {
                    connManager =
                            (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    mWifi = connManager
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (mWifi != null
                            && mWifi.isConnected()
                            && preferences.getInt("wifion",
                            R.id.wifi_on_voip) ==
                            R.id.wifi_on_call_through) {
                        placeCallThrough(call);
                    } else if (DialerUtils.isMobileDataConnected(this)
                            && preferences.getInt("gon",
                            R.id.g_on_voip) ==
                            R.id.g_on_voip) {
                        placeDirectCall(call);
                    } else if (DialerUtils.isMobileDataConnected(this)
                            && preferences.getInt("gon",
                            R.id.g_on_voip) ==
                            R.id.g_on_call_through) {
                        placeCallThrough(call);
                    }
                }
            }
        }
    }

    /**
     * Opens the call screen, then refreshes the call notification in the background.
     */
    public final void startCallFrame(String call, String totext) {
        Intent intent = new Intent(this, CallFrameGUIActivity.class);
        intent.putExtra("from_dialer", call); // incoming or outgoing
        intent.putExtra("number", totext);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // commit() writes the flag synchronously, so the call screen reads false when it starts.
        preferences.edit().putBoolean("homekeyexit", false).commit();
        startActivity(intent);
        // Task mode 1 is used for incoming calls and mode 0 for outgoing ones; updateDisplayStatus
        // also refreshes with mode 0.
        if (call.equals("incoming")) {
            CallNotifier notifier = CallNotifier.getInstance(this);
            notificationHelper = notifier;
            ImageLoader.execute(new CallNotificationTask(notifier, totext, this, 1));
            return;
        }
        CallNotifier notifier = CallNotifier.getInstance(this);
        notificationHelper = notifier;
        ImageLoader.execute(new CallNotificationTask(notifier, totext, this, 0));
    }

    /**
     * The static ringing flag makes a second call a no-op while the phone is already ringing.
     */
    public final void startRinging() {
        CallAlertState ringer = mRingtone;
        AudioManager audio = ringer.audioManager;
        if (CallAlertState.ringing) {
            return;
        }
        CallAlertState.ringing = true;
        // Soloing the ring stream mutes the other streams until stopRinging lifts the solo.
        audio.setStreamSolo(AudioManager.STREAM_RING, true);
        ringer.ringtone = RingtoneManager.getRingtone(ringer.service,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // The current mode is saved before switching, so stopRinging can restore it when ringing
        // ends without an answer.
        ringer.previousMode = audio.getMode();
        audio.setMode(AudioManager.MODE_RINGTONE);
        ringer.ringtone.play();
        if (audio.shouldVibrate(AudioManager.VIBRATE_TYPE_RINGER)) {
            // A repeat index of 0 loops the vibration pattern until stopRinging calls cancel().
            ringer.vibrator.vibrate(CallAlertState.vibratePattern, 0);
        }
        audio.setSpeakerphoneOn(true);
    }

    public final void stopRinging(boolean inCall) {
        CallAlertState ringer = mRingtone;
        // Answering switches straight to MODE_IN_COMMUNICATION. The ring-stream solo is lifted
        // either way, and previousMode is restored only when ringing ends without a call.
        ringer.audioManager.setStreamSolo(AudioManager.STREAM_RING, false);
        if (inCall) {
            ringer.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            ringer.audioManager.setMode(ringer.previousMode);
        }
        CallAlertState.ringing = false;
        // Speakerphone is left on if the call screen has turned it on, so answering on speaker
        // keeps that route.
        if (!CallFrameGUIActivity.speakerOn) {
            ringer.audioManager.setSpeakerphoneOn(false);
        }
        ringer.vibrator.cancel();
        Ringtone ringtone = ringer.ringtone;
        // The ringtone can be null when stopRinging runs without an earlier startRinging, or when
        // it runs twice.
        if (ringtone != null) {
            ringtone.stop();
            ringer.ringtone = null;
        }
    }

    /**
     * Runs once the STUN step finishes. With no stored username or password, and no prompt yet
     * this service run, it opens a signup screen if auto-provisioning and VoIP are on. It then
     * unregisters whether or not a screen opened. Last, it broadcasts operator and status updates
     * and marks the dialer ready.
     */
    public final void handleStunResult() {
        String username = getUserName();

        String password = getPassword();

        preferences.getString("access", "");
        if (!signupPrompted
                && (username == null || username.length() == 0 || password == null || password.length() == 0)) {
            if (SettingsHolder.getInstance().AUTO_PROVISION && SettingsHolder.getInstance().VOIP) {
                Intent signupIntent;
                // The SMS-based signup screen is used only when signup numbers are configured.
                if (SettingsHolder.getInstance().signupNumbers.size() > 0) {
                    signupIntent = new Intent(this, SignupActivityWithSMS.class);
                } else {
                    signupIntent = new Intent(this, SignupActivity.class);
                }
                signupIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                signupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(signupIntent);
            }

            signupPrompted = true;
            sipProvider.unregister();
        }

        broadcastOperatorName();
        // A non-empty restricted-country message puts the "restricted" status (code 29) on the
        // dialpad.
        if (!SettingsHolder.getInstance().restrictedCountryErrorMsg.isEmpty()) {
            broadcastDisplayStatus(getStatusText(29));
        }
        broadcastFromDialer("broadcast_message_stun_processed", "");
        stunProcessed = true;
        ImageLoader.dialerReady = true;
    }

    /**
     * Promotes the pending PIN to the stored password. commit() finishes the write before the
     * success broadcast tells the signup screen.
     */
    public final void applyPin() {
        String temppin = preferences.getString("TEMP_PIN", "");
        preferences.edit().putString("password", temppin).commit();
        broadcastSignup("requesttype", "success");
    }

    /**
     * Pulls a reason out of a registration reply and shows it in an error dialog. A "Reason: "
     * header reads the value after "text=", and an "RSN=" field reads that value; both are capped
     * at 300 characters. When no reason is found, no dialog is shown.
     */
    public final void showDeactiveAccountAlert(ByteArray receivedMessage) {
        ByteArray reason = new ByteArray(400);
        if (receivedMessage.iTelStrstr("Reason: ") > 0) {
            receivedMessage.getStrValueUptoSlashR("text=", reason, 300);
        } else if (receivedMessage.iTelStrstr("RSN=") > 0) {
            receivedMessage.getStrValueUptoSlashR("RSN=", reason, 300);
        }

        if (!reason.isEmpty()) {
            String msg = reason.toString();
            // One pair of surrounding quotes is removed, so "\"Account expired\"" becomes Account
            // expired. The length check stops a lone quote from being cut twice.
            if (msg.startsWith("\"")) {
                msg = msg.substring(1);
            }
            if (msg.length() > 1 && msg.endsWith("\"")) {
                msg = msg.substring(0, msg.lastIndexOf("\""));
            }

            Intent dialogIntent = new Intent();
            dialogIntent.setClass(this, DialogActivity.class);
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogActivity.DialogType.SIP_REGISTRATION_ERROR_MSG);
            dialogIntent.putExtra("KEY_DIALOG_MESSAGE", msg);
            startActivity(dialogIntent);
        }
    }

    /**
     * Text that already holds "Balance" is sent as is. Other text gets the localized balance label
     * in front and, when a currency is known, the currency after it; for example "12.50" with
     * currency "USD" becomes the label, then 12.50, then USD. An empty string, as
     * pauseRegistration sends, shows only the label.
     */
    public final void updateBalance(String balance) {
        String result = balance;
        if (!balance.contains("Balance")) {
            result = getString(R.string.balance_colon) + result;
            if (!TextUtils.isEmpty(SIPProvider.currency)) {
                StringBuilder sb = IntentFactory.withSeparator(result, " ");
                sb.append(SIPProvider.currency);
                result = sb.toString();
            }
        }
        broadcastDialpadUpdate("com.elvalio.itelmobiledialer.message.update_balance", result);
        AppLog.logger.info("called update blance:  %s", result);
    }

    /**
     * Forwards the status to the call screen, and refreshes the call notification when the text
     * matches the localized "call progressing" or "connected" strings.
     */
    public final void updateDisplayStatus(String toNumber, String info) {
        broadcastFromDialer("display_status", info);
        if (info.equals(getString(R.string.call_progressing))
                || info.equals(getString(R.string.connected))) {
            CallNotifier notifier = CallNotifier.getInstance(this);
            notificationHelper = notifier;
            ImageLoader.execute(new CallNotificationTask(notifier, toNumber, this, 0));
        }
    }

    public final void broadcastDisplayStatus(String status) {
        broadcastDialpadUpdate("com.elvalio.itelmobiledialer.message.update_display_status",
                status);
    }

    public final void broadcastInfoupdate() {
        broadcastDialpadUpdate("com.elvalio.itelmobiledialer.message.update_info", "");
    }

    /**
     * Stores the name for broadcastOperatorName and sends it to both the dialpad and the splash
     * screen.
     */
    public final void setOperatorName(String msg) {
        this.operatorName = msg;
        broadcastDialpadUpdate("com.elvalio.itelmobiledialer.message.update_operator_name",
                msg);
        broadcastOperatorName();
    }

    /**
     * Saves a message's new delivery status and tells the message screens to reload. parseShort
     * throws on a non-numeric status before anything is saved.
     */
    public final void updateMessageStatus(int isReply, String messageId, String status) {
        PhonebookDatabase database = messageStore;
        DeleteTask statusTask = new DeleteTask(database, messageId, Short.parseShort(status), isReply);
        // On the main thread the database write is handed to the phonebook executor; on other
        // threads it runs inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            PhonebookDatabase.executor.execute(statusTask);
        } else {
            statusTask.run();
        }

        // The reload broadcast is sent right away, so when the write was handed off it may arrive
        // before the write finishes.
        Intent messageIntent = new Intent("com.elvalio.itelmobiledialer.messageintent");
        messageIntent.putExtra("changestatus", true);
        messageIntent.setPackage(getPackageName());
        LocalBroadcastManager mMessageManager = LocalBroadcastManager
                .getInstance(this);
        mMessageManager.sendBroadcast(messageIntent);
    }

    /**
     * Carries a boolean extra, unlike the string key/value broadcasts from IntentFactory, so the
     * dialpad can show or hide the registration image.
     */
    public final void broadcastRegistrationImage(boolean show) {
        Intent intent = new Intent("com.elvalio.dialer.dialpad_intent_filter");
        intent.putExtra("com.elvalio.itelmobiledialer.message.update_registration_image",
                show);
        intent.setPackage(getPackageName());
        LocalBroadcastManager mMessageManager = LocalBroadcastManager
                .getInstance(this);
        mMessageManager.sendBroadcast(intent);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Every resource lookup in this service goes through the wrapped context from ImageLoader.
        super.attachBaseContext(ImageLoader.wrapContext(context));
    }

    /**
     * Adds a number to the phonebook store unless it is empty, is the user's own username, or is
     * already stored. It uses the same main-thread hand-off rule as updateMessageStatus.
     */
    public final void saveNumber(String number) {
        if (number.length() > 0 && !number.equals(getUserName())) {
            PhonebookDatabase database = messageStore;
            if (!database.containsNumber(number)) {
                SubscriberTask task = new SubscriberTask(database, number, 2);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    PhonebookDatabase.executor.execute(task);
                    return;
                }
                task.run();
            }
        }
    }

    public final void broadcastVideoAccept(int ac) {
        broadcastFromDialer("video_accept", "" + ac);
    }

    /**
     * Reads the reason the same way as showDeactiveAccountAlert, and opens the call-limit dialog
     * only when the reason contains "call limit" in any letter case.
     */
    public final void showCallLimitDialog(String message) {
        ByteArray receivedMessage = new ByteArray(message);
        ByteArray reason = new ByteArray(300);
        if (receivedMessage.iTelStrstr("Reason: ") > 0) {
            receivedMessage.getStrValueUptoSlashR("text=", reason, 300);
        } else if (receivedMessage.iTelStrstr("RSN=") > 0) {
            receivedMessage.getStrValueUptoSlashR("RSN=", reason, 300);
        }
        if (reason.toString().toLowerCase().contains("call limit")) {
            Intent dialogIntent = new Intent();
            dialogIntent.setClass(this, DialogActivity.class);
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogActivity.DialogType.CALL_LIMIT_EXCEED);
            dialogIntent.putExtra("KEY_DIALOG_MESSAGE", reason.toString());
            startActivity(dialogIntent);
        }
    }

    /**
     * Leaves the foreground state and removes the call notification with id 40006; the running
     * notification 10001 is cancelled separately in onDestroy.
     */
    public final void cancelNotification() {
        CallNotifier notifier = CallNotifier.getInstance(this);
        notificationHelper = notifier;
        if (notifier != null) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            notifier.notificationManager.cancel(40006);
            CallNotifier current = notificationHelper;
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            current.notificationManager.cancel(40006);
        }
    }

    /**
     * Logs the calling stack, closes the phonebook database, clears its static instance, and then
     * starts ServiceThread mode 2. Failures are logged and not rethrown, so onDestroy and
     * onTaskRemoved still finish.
     */
    public final void releaseResources() {
        try {
            StackTraceLogger.logStackTrace();
            PhonebookDatabase.getInstance(this).close();
            PhonebookDatabase.getInstance(this);
            PhonebookDatabase.instance = null;
            (new ServiceThread(this, 2)).start();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * As a side effect, loads the MX-lookup flag into SIPProvider. The stored domain wins, then
     * the first configured domain, then an empty string; the catch path gives the same fallback
     * without the stored value.
     */
    public final String getSignallingDomain() {
        String fallback = "";
        try {
            SIPProvider.signallingDomainMx = preferences.getBoolean("sig_domain_dns_type_mx", false);
            return preferences.getString("sig_domain",
                    SettingsHolder.getInstance().duSignallingDomain.size() > 0
                    ? SettingsHolder.getInstance().duSignallingDomain.get(0) : "");
        } catch (Exception e) {
            e.printStackTrace();
            return SettingsHolder.getInstance().duSignallingDomain.size() > 0
                    ? SettingsHolder.getInstance().duSignallingDomain.get(0) : fallback;
        }
    }

    /**
     * Builds a comma-separated device record: the username, the verified number with non-digits
     * removed, "ANDROID", the SDK level, model-brand, the manufacturer, and then carrier, country
     * code and number for each SIM. For example:
     * 1001,15550100,ANDROID,33,MODEL-BRAND,MANUFACTURER,CarrierA,us,15550100.
     */
    public final String getDeviceInfo(boolean requireUser) {
        // With requireUser set and a blank username, it returns an empty string instead of a
        // record.
        if (requireUser && TextUtils.isEmpty(getUserName().trim())) {
            return "";
        }
        StringBuilder builder = new StringBuilder(getUserName());
        builder.append(",");
        builder.append(preferences.getString("verified_number_o", getUserName()).replaceAll("\\D", ""));
        builder.append(",ANDROID,");
        builder.append(Build.VERSION.SDK_INT);
        builder.append(",");
        builder.append(Build.MODEL);
        builder.append("-");
        builder.append(Build.BRAND);
        builder.append(",");
        builder.append(Build.MANUFACTURER);
        builder.append(",");
        try {
            ArrayList simList = SimCardUtils.getSimInfoList(this);
            boolean appended = false;
            for (int index = 0; index < simList.size(); index++) {
                SimInfo simInfo = (SimInfo) simList.get(index);
                builder.append(simInfo.carrierName);
                builder.append(",");
                builder.append(simInfo.countryCode);
                builder.append(",");
                builder.append(simInfo.number);
                builder.append(",");
                appended = true;
            }
            // Only the trailing comma after the last SIM entry is dropped. With no SIMs, or when
            // the SIM lookup fails, the record still ends with the comma after the manufacturer.
            if (appended) {
                builder.deleteCharAt(builder.length() - 1);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return builder.toString();
    }

    /**
     * Loads the "MobileDialer" preferences if they are not set yet, so this works even before
     * onCreate gets that far; startRegistration depends on it.
     */
    public final String getOpCode() {
        if (preferences == null) {
            preferences = getSharedPreferences("MobileDialer", 0);
        }
        return preferences.getString("op_code", "");
    }

    public final String getPassword() {
        return preferences.getString("password", "");
    }

    /**
     * Maps status codes 1 to 29 to localized strings and returns an empty string for any other
     * code. In this file, 2 is used for unregistered and 29 for restricted.
     */
    public final String getStatusText(int status) {
        switch (status) {
            case 1:
                return getString(R.string.registering);
            case 2:
                return getString(R.string.unregistered);
            case 3:
                return getString(R.string.registered);
            case 4:
                return getString(R.string.connected);
            case 5:
                return getString(R.string.invalid_code);
            case 6:
                return getString(R.string.incoming_call);
            case 7:
                return getString(R.string.invalid_login);
            case 8:
                return getString(R.string.call_progressing);
            case 9:
                return getString(R.string.group_has_been_created);
            case 10:
                return getString(R.string.someone_has_added_you_to_this_group);
            case 11:
                return getString(R.string.you_have_left_the_group);
            case 12:
                return getString(R.string.someone_has_added_someone_to_group);
            case 13:
                return getString(R.string.you_have_changed_group_name);
            case 14:
                return getString(R.string.someone_has_changed_group_name);
            case 15:
                return getString(R.string.you_have_added_someone_to_this_group);
            case 16:
                return getString(R.string.someone_has_removed_you_from_the_group);
            case 17:
                return getString(R.string.you_left_the_group);
            case 18:
                return getString(R.string.someone_left_group);
            case 19:
                return getString(R.string.you_have_removed_someone_from_group);
            case 20:
                return getString(R.string.someone_has_removed_someone_from_the_group);
            case 21:
                return getString(R.string.balance_colon);
            case 22:
                return getString(R.string.opcode);
            case 23:
                return getString(R.string.someone_has_added_someone_to_group_notification);
            case 24:
                return getString(R.string.someone_has_removed_you_from_the_group_notification);
            case 25:
                return getString(R.string.someone_left_group_notification);
            case 26:
                return getString(R.string.someone_has_removed_someone_from_the_group_notification);
            case 27:
                return getString(R.string.initializing);
            case 28:
                return getString(R.string.sim_not_present);
            case 29:
                return getString(R.string.restricted);
            default:
                return "";
        }
    }

    public final String getUserName() {
        return preferences.getString("username", "");
    }

    /**
     * Returns true only when at least one SIM entry is found; a failed lookup is logged and counts
     * as none.
     */
    public final boolean hasAccounts() {
        try {
            if (SimCardUtils.getSimInfoList(this).size() > 0) {
                return true;
            }
        } catch (Exception e1) {
            AppLog.logException(e1);
        }
        return false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Sets up the whole service in order. It sets up the ringer state and the running
     * notification, publishes instance, and creates the executor, database, handler thread and
     * preferences. It then schedules the pause alarm intent and registers listeners, receivers and
     * the contacts observer, acquires the locks, and starts the background tasks.
     */
    @Override
    public final void onCreate() {
        stopped = false;
        new Thread(new SiteChecker(this, new PhoneVerifier(this, 10))).start();

        CallAlertState alertState = new CallAlertState();
        alertState.service = this;
        alertState.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        alertState.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        this.mRingtone = alertState;
        signupPrompted = false;

        CallNotifier notifier = CallNotifier.getInstance(this);
        notificationHelper = notifier;
        Context notifierContext = notifier.context;
        String appName = notifierContext.getString(com.karumi.dexter.R.string.app_name);
        notifier.notificationIcon = R.drawable.favicon;
        notifier.contentTitle = appName;
        notifier.avatar = null;
        notifier.contentText = TextFormatter.toSpannable(notifierContext, "Application Running");
        // Id 10001 is the running notification, and onDestroy cancels it.
        notifier.notificationManager.notify(10001, notifier.buildOngoingCallNotification());

        instance = this;
        executor = Executors.newFixedThreadPool(4);

        try {
            appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // instance has to be assigned before this line, because the database is opened with it.
        messageStore = PhonebookDatabase.getInstance(instance);

        // Priority 10 is the platform's background thread priority, so handler work does not
        // compete with the UI thread.
        HandlerThread handlerThread = new HandlerThread("ServiceStartArguments", 10);
        handlerThread.start();
        this.handler = new ServiceMessageHandler(handlerThread.getLooper());
        preferences = getSharedPreferences("MobileDialer", 0);
        new TopUpBackgroundTask(this, 6).execute(new Void[0]);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, DialerService.class);
        intent.putExtra("stop_registration_and_unpublish", "");
        // FLAG_CANCEL_CURRENT replaces any earlier intent with request code 9478. FLAG_IMMUTABLE
        // is required for pending intents on newer Android versions.
        pauseIntent = PendingIntent.getService(
                this, 9478, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        TelephonyManager tm = (TelephonyManager)
                this.getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        LocalBroadcastManager localMgr = LocalBroadcastManager.getInstance(this);
        localMgr.registerReceiver(dialerBroadCastReceiver,
                new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));

        registerReceiver(newOutgoingCallReceiver, new IntentFilter("android.intent.action.NEW_OUTGOING_CALL"));
        // From API 33, a receiver for app-defined actions must state whether it is exported, so it
        // is registered as not exported; older versions go through ReceiverCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(outgoingCallReceiver,
                    new IntentFilter("com.elvalio.itelmobiledialer.outgoingcall"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            ReceiverCompat.registerReceiver(this, outgoingCallReceiver,
                    new IntentFilter("com.elvalio.itelmobiledialer.outgoingcall"));
        }

        IntentFilter shutdownFilter = new IntentFilter(Intent.ACTION_SHUTDOWN);
        registerReceiver(shutdownReceiver, shutdownFilter);
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);

        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // The contacts observer is registered only with contacts permission, and the flag stops a
        // second registration.
        if (ContactsPermissionHandler.wrap(this).m() && !contentObserverRegistered) {
            getApplicationContext().getContentResolver().registerContentObserver(
                    ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
            contentObserverRegistered = true;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        try {
            // The partial wake lock keeps the CPU running while the screen is off, so signalling
            // can continue; failures are only logged.
            cpuWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "service:");
            cpuWakeLock.acquire();
        } catch (Exception ex) {
            AppLog.logger.error(ex, "CpuLock: ");
        }

        try {
            WifiManager wm = (WifiManager) getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            // A full Wi-Fi lock keeps the radio active. Like the wake lock, it is held until
            // onDestroy.
            wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "MobileDialer");
            wifiLock.acquire();
        } catch (Exception ex) {
            AppLog.logger.error(ex, "WifiLock: ");
        }

        (new Thread(new ServiceRunnable(this, 0))).start();

        // Build a readable device name from manufacturer and model
        String manufacturerPart = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceName;
        // Models that already start with the manufacturer name are only capitalized, so the name
        // is not repeated; otherwise the capitalized manufacturer and the model are joined with a
        // space.
        if (model.startsWith(manufacturerPart)) {
            deviceName = CodecUtils.capitalize(model);
        } else {
            deviceName = CodecUtils.capitalize(manufacturerPart) + " " + model;
        }
        List excludedDeviceNames = new ArrayList();

        // The exclusion list is created empty just above, so the codec check passes here and the
        // codec task runs.
        if (!excludedDeviceNames.contains(deviceName)) {
            CodecUtils.codecFound = true;
            TopUpBackgroundTask codecTask = new TopUpBackgroundTask();
            codecTask.owner = preferences;
            codecTask.execute(new String[]{""});
        } else {
            CodecUtils.codecFound = false;
            Toast.makeText(this, R.string.video_calling_is_not_supported, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Undoes what onCreate set up. It clears the running flags and instance, removes
     * notifications, stops listening for call state, unregisters each receiver and the observer,
     * releases the locks if held, and frees the database before calling super.
     */
    @Override
    public final void onDestroy() {
        RootActivity.serviceStopped = true;
        isServiceRunning = false;
        CallNotifier.getInstance(this).notificationManager.cancel(10001);
        cancelNotification();
        stopForeground(true);
        instance = null;

        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(dialerBroadCastReceiver);
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(newOutgoingCallReceiver);
        unregisterReceiver(shutdownReceiver);
        unregisterReceiver(outgoingCallReceiver);
        unregisterReceiver(screenReceiver);
        if (contentObserverRegistered) {
            getApplicationContext().getContentResolver().unregisterContentObserver(contactsObserver);
        }
        if (this.wifiLock != null && this.wifiLock.isHeld()) {
            this.wifiLock.release();
        }
        if (cpuWakeLock != null && cpuWakeLock.isHeld()) {
            cpuWakeLock.release();
        }

        releaseResources();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The alarm set by schedulePauseRegistration comes back here with the stop extra, and push
        // wake-ups carry "got_push"; each runs as a ServiceRunnable on the handler thread.
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra("stop_registration_and_unpublish")) {
                handler.post(new ServiceRunnable(this, 1));
            }
            if (intent.hasExtra("got_push")) {
                handler.post(new ServiceRunnable(this, 2));
            }
        }
        DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        // If any display is on, it returns without scheduling a pause. Only when every display is
        // off does the pause alarm get set.
        for (Display display : displayManager.getDisplays()) {
            if (display.getState() != Display.STATE_OFF) {
                return Service.START_STICKY;
            }
        }
        AppLog.logger.info("Screen is off. scheduling PauseRegistration");
        schedulePauseRegistration();
        // START_STICKY asks the system to restart the service after it is killed, with a null
        // intent; that is why intent is checked for null above.
        return Service.START_STICKY;
    }

    @Override
    public final void onTaskRemoved(final Intent rootIntent) {
        StackTraceLogger.logStackTrace();
        System.out.println("onTaskRemoved called");
        super.onTaskRemoved(rootIntent);
        releaseResources();
        stopSelf();
    }

    /**
     * Does nothing unless call-through is enabled. It records the pending call, with type 3, and
     * blocks direct dialing. It then builds a tel: dial string of the access number, comma pauses,
     * an optional prefix, the PIN, the password and the target number, and hands it to the system
     * dialer 300 ms later on the handler thread.
     */
    public final void placeCallThrough(String toNum) {
        if (!SettingsHolder.getInstance().CALLTHROUGH) {
            return;
        }
        CallThroughState state = callThroughState;
        state.number = toNum;
        state.timestamp = System.currentTimeMillis();
        state.callType = 3;
        directDialAllowed = false;

        Intent intent2 = new Intent(Intent.ACTION_CALL);
        StringBuilder intentData = new StringBuilder("tel:");
        SharedPreferences prefs = preferences;
        CommonUtils.settings = SettingsHolder.getInstance();

        String num = toNum;
        // The same international-prefix stripping as normalizeNumber, so "+44..." and "0044..."
        // both dial as "44...".
        if (num.startsWith("+")) {
            num = num.substring(1);
        } else if (num.startsWith("00")) {
            num = num.substring(2);
        }

        String uriString;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(prefs.getString("access",
                    SettingsHolder.getInstance().defaultAccessNumber.toString()));
            // The pause count is a third of the configured DTMF delay, with a minimum of 1. A
            // delay of 7 gives 2 commas, and a delay of 0 gives 1.
            CommonUtils.dtmfRepeat = Math.max(
                    (CommonUtils.dtmfRepeat = CommonUtils.settings.DID_DTMF_DELAY) / 3, 1);
            for (int i = 0; i < CommonUtils.dtmfRepeat; i++) {
                builder.append(',');
            }
            CommonUtils.appendAccessPrefix(builder, prefs);

            // Any non-zero authentication type sends the PIN, ended by "#" or by the pause commas.
            // The password is added only for type 2, and an empty stored PIN or password is
            // skipped.
            if (CommonUtils.settings.DID_AUTHENTICATION_TYPE != 0) {
                String pin = prefs.getString("PIN", "");
                if (pin.length() != 0) {
                    builder.append(pin);
                    if (CommonUtils.settings.DID_HAS_HASH_AFTER_PIN) {
                        builder.append("#");
                    } else {
                        for (int i = 0; i < CommonUtils.dtmfRepeat; i++) {
                            builder.append(",");
                        }
                    }
                }
            }
            if (CommonUtils.settings.DID_AUTHENTICATION_TYPE == 2) {
                String pass = prefs.getString("pass", "");
                if (pass.length() != 0) {
                    builder.append(pass);
                    if (CommonUtils.settings.DID_HAS_HASH_AFTER_PASS) {
                        builder.append("#");
                    } else {
                        for (int i = 0; i < CommonUtils.dtmfRepeat; i++) {
                            builder.append(",");
                        }
                    }
                }
            }

            builder.append(num);
            if (CommonUtils.settings.DID_HAS_HASH_AFTER_DIALED) {
                builder.append("#");
            }
            // The dial string carries PIN and password, so only the dialed number is logged
            AppLog.logger.debug("number  %s", num);
            // Encoding keeps "#" and "," as data inside the tel: URI, where a bare "#" would
            // otherwise start a fragment.
            uriString = URLEncoder.encode(builder.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            uriString = null;
        }

        intent2.setData(Uri.parse(intentData.append(uriString).toString()));
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ACTION_CALL with NEW_TASK is needed to launch the dialer from a service.
        handler.postDelayed(new TaskRunner(11, this, intent2), 300);
    }

    /**
     * Starts the dial worker thread for the number, then opens the outgoing call screen, but only
     * when a SIP provider exists.
     */
    public final void placeDirectCall(final String toNumber) {
        AppLog.logger.debug(toNumber);
        new com.facebook.ads.internal.dynamicloading.a_2(this, toNumber, 2).start();
        if (sipProvider != null) {
            startCallFrame("outgoing", toNumber);
        }
    }

    /**
     * Drops out of registration while the screen is off. It unregisters, resets the state and
     * closes the sockets, updates the dialpad, clears the static registration flags, tells the
     * splash and message screens to exit, and stops the service. It sleeps about 750 ms in total
     * on the calling thread. The pauseBlocked flag or a missing provider skips all of it.
     */
    public final void pauseRegistration() {
        if (sipProvider == null || SIPProvider.pauseBlocked) {
            return;
        }
        StackTraceLogger.logStackTrace();
        AppLog.logger.info("Pausing registration...");
        sipProvider.unregister();
        sipProvider.setRegistrationState(0);
        sipProvider.closeSockets();
        broadcastRegistrationImage(false);
        broadcastDisplayStatus(getStatusText(2));
        updateBalance("");
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SIPProvider.registered = false;
        SIPProvider.registrationActive = false;
        Intent splashIntent = IntentFactory.create("splash_intent", "exit", "exit");
        splashIntent.setPackage(getPackageName());
        LocalBroadcastManager.getInstance(this).sendBroadcast(splashIntent);
        Intent intent = new Intent("com.elvalio.itelmobiledialer.messageintent");
        intent.putExtra("exit", "exit");
        intent.setPackage(getPackageName());
        LocalBroadcastManager mMessageManager = LocalBroadcastManager.getInstance(this);
        mMessageManager.sendBroadcast(intent);
        try {
            Thread.sleep(250);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    /**
     * Synchronized, so concurrent callers check the guards one at a time. It leaves if there is no
     * network while the service is not running, if it is called within 500 ms of
     * prevRetryRequestTime, or if no operator code of at least 2 characters is stored; the splash
     * screen is told about the first and third cases.
     */
    public final synchronized void startRegistration() {
        if (!isServiceRunning && !DialerUtils.isNetworkConnected(this)) {
            sendSplashBroadcast("newtork_unavialble");
            return;
        }
        if (System.currentTimeMillis() - prevRetryRequestTime < 500) {
            prevRetryRequestTime = System.currentTimeMillis();
            return;
        }
        if (getOpCode().length() < 2) {
            sendSplashBroadcast("get_operator");
            return;
        }
        // Registration runs on its own thread, so callers on the main thread are not blocked.
        Thread t = new Thread(registrationTask);
        t.start();
    }

    /**
     * Cancelling first means repeated calls push the single pause alarm out to three minutes from
     * the latest call instead of stacking alarms. ELAPSED_REALTIME_WAKEUP fires even while the
     * device sleeps.
     */
    public final void schedulePauseRegistration() {
        if (alarmManager != null) {
            alarmManager.cancel(pauseIntent);
            Log.d("AlarmManager", "Registration cancelled");
        }
        try {
            if (alarmManager != null) {
                // pause registration three minutes from now
                alarmManager.set(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 180000L,
                        pauseIntent
                );
                Log.d("DialerService", "PauseRegistration scheduled");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one key/value pair to the call screen's broadcast action; display status, video accept
     * and STUN completion all use this channel.
     */
    public final void broadcastFromDialer(String messageType, String bridge) {
        Intent vBroadCastIntent = IntentFactory.create(
                "com.elvalio.dialer.broadcastfromdialer",
                messageType, bridge);
        vBroadCastIntent.setPackage(getPackageName());
        LocalBroadcastManager mMessageManager = LocalBroadcastManager
                .getInstance(this);
        mMessageManager.sendBroadcast(vBroadCastIntent);
    }

    public final void broadcastMessage(String key, String value) {
        Intent intent = IntentFactory.create("com.elvalio.itelmobiledialer.messageintent", key, value);
        intent.setPackage(getPackageName());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public final void broadcastSignup(String key, String value) {
        Intent intent = IntentFactory.create("com.elvalio.itelmobiledialer.signupintent", key, value);
        intent.setPackage(getPackageName());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Sends the operator name to the splash screen with an explicitly null website extra; the name
     * can be null before setOperatorName is called.
     */
    public final void broadcastOperatorName() {
        Intent intent = new Intent("splash_intent");
        intent.putExtra("operator_name", operatorName);
        intent.putExtra("operator_website", (String) null);
        intent.setPackage(getPackageName());
        LocalBroadcastManager mMessageManager = LocalBroadcastManager
                .getInstance(this);
        mMessageManager.sendBroadcast(intent);
    }

    public static enum DialerType {
        EXPRESS_GOLD,
        EXPRESS_PLATINUM,
        LITE_GOLD,
        LITE_PLATINUM,
        PLUS_GOLD,
        PLUS_PLATINUM,
        SILVER_GOLD,
        TEST,
        AIRTEL;
    }

    public static enum Dialer {
        EXPRESS,
        LITE,
        PLUS,
        SILVER;
    }
}
