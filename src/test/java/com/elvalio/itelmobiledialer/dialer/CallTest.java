package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.dialogues.OutgoingCallDialogue;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.CallNotifier;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.media.rtp.AudioPlaybackThread;

import intents.IntentFactory;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import phonebook.PhonebookDatabase;
import switchboard.SwitchReplacement;

/** Outgoing and incoming calls, and native calls offered to the app, against the switch replacement. */
@RunWith(AppTestRunner.class)
public class CallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private final List<ActivityController<CallFrameGUIActivity>> screens = new ArrayList<>();
    private ServiceController<DialerService> dialer;

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "12.50", "USD");
        sw.rates.put("880", new BigDecimal("0.05"));
        sw.answerCalls = false;
        // The device's ringtone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A new process has no notifier yet; it makes its notification channel when first used.
        CallNotifier.instance = null;
        Online.startSwitch(sw, "1001", "secret");
        dialer = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<CallFrameGUIActivity> c : screens) {
            c.destroy();
        }
        Online.stop(dialer, sw);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ZERO);
    }

    // The call screen the service started, shown as the system would.
    private CallFrameGUIActivity callScreen() throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(CallFrameGUIActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<CallFrameGUIActivity> c = Robolectric.buildActivity(CallFrameGUIActivity.class, i).setup();
        screens.add(c);
        return c.get();
    }

    private static View key(ITelMobileDialerGUI pad, char label) {
        ViewGroup keys = pad.findViewById(R.id.dialpad_keys);
        for (int i = 0; ; i++) {
            View key = keys.getChildAt(i);
            if (((TextView) key.findViewById(R.id.textNumber)).getText().charAt(0) == label) {
                return key;
            }
        }
    }

    private SwitchReplacement.Call onlyCall() throws InterruptedException {
        waitFor(() -> sw.calls.size() == 1);
        return sw.calls.values().iterator().next();
    }

    // Sends RTP until the app has played a frame starting with first; the first packets may come before its media is up.
    private short[] playUntilHeard(SwitchReplacement.Call call, byte[] payload, int first) throws Exception {
        for (int seq = 1; seq < 200 && (AudioPlaybackThread.instance == null || AudioPlaybackThread.instance.pcmBuffer[0] != first); seq++) {
            sw.sendAudio(call, seq, payload);
            Thread.sleep(20);
        }
        return AudioPlaybackThread.instance.pcmBuffer;
    }

    @Test
    public void outgoingCallConnectsSendsDigitsAndIsChargedAfterHangUp() throws Exception {
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", "8801712345678"));
        CallFrameGUIActivity screen = callScreen();
        SwitchReplacement.Call call = onlyCall();
        assertEquals("8801712345678", call.callee);
        // The ring-back tone plays while the callee rings, and stops on answer.
        waitFor(() -> dialer.get().sipProvider.rbtPlaying);
        sw.answer(call);
        waitFor(() -> screen.callConnected);
        assertFalse(dialer.get().sipProvider.rbtPlaying);
        assertEquals(screen.getString(R.string.connected), screen.statusView.getText().toString());

        // A-law from the switch: 0xAA and 0x2A decode to the middle of their step, +32256 and -32256.
        byte[] alaw = new byte[80];
        for (int i = 0; i < alaw.length; i++) {
            alaw[i] = (byte) (i % 2 == 0 ? 0xAA : 0x2A);
        }
        short[] pcm = playUntilHeard(call, alaw, 32256);
        assertEquals(32256, pcm[0]);
        assertEquals(-32256, pcm[79]);

        screen.findViewById(R.id.call_mute).performClick();
        waitFor(() -> dialer.get().sipProvider.mediaSender.muted);
        // Hold and back leave the call as muted as the mute button shows (the service has handled both by the digit after them).
        screen.findViewById(R.id.call_hold).performClick();
        screen.findViewById(R.id.call_hold).performClick();
        ((ViewGroup) screen.findViewById(R.id.call_keys)).getChildAt(4).performClick();
        waitFor(() -> call.digits.toString().equals("5"));
        assertTrue(dialer.get().sipProvider.mediaSender.muted);

        screen.findViewById(R.id.call_end).performClick();
        waitFor(() -> call.state.equals("ended"));
        assertTrue(screen.isFinishing());
        assertEquals(new BigDecimal("12.45"), sw.accounts.get("1001").balance);
        // The finished call is in the call log as an outgoing call.
        waitFor(() -> {
            try (android.database.Cursor c = PhonebookDatabase.getInstance(app).database.getWritableDatabase()
                    .rawQuery("SELECT type FROM log WHERE number = ?", new String[]{"8801712345678"})) {
                return c.moveToFirst() && c.getInt(0) == 2;
            }
        });
    }

    @Test
    public void theCallScreenShowsACallThatEndedOrWasAnsweredBeforeItCameUp() throws Exception {
        SIPProvider provider = dialer.get().sipProvider;
        // No rate for this number: the switch refuses the call (404) before the screen comes up, which then closes.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", "4420000000"));
        waitFor(() -> "4420000000".equals(provider.remoteNumber) && !provider.callInProgress);
        assertTrue(callScreen().isFinishing());

        // Answered at once: the screen comes up connected with its controls, and shows the call's running duration.
        sw.answerCalls = true;
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", "8801712345678"));
        waitFor(() -> provider.callAnswered);
        CallFrameGUIActivity screen = callScreen();
        assertTrue(screen.callConnected);
        assertEquals(screen.getString(R.string.connected), screen.statusView.getText().toString());
        assertEquals(View.VISIBLE, screen.inCallView.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.endcall_button_space).getVisibility());
        Poll.until(() -> screen.durationView.getText().toString().equals("00:01"), 100, 50, Duration.ofMillis(50));
    }

    @Test
    public void aCallOverTheCallLimitShowsTheSwitchsReason() throws Exception {
        sw.accounts.get("1001").callLimit = 0;
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", "8801712345678"));
        // The call screen and the switch's reason, in either order.
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            return started.size() == 2;
        });
        Intent dialog = started.get(started.get(0).getComponent().getClassName().equals(DialogActivity.class.getName()) ? 0 : 1);
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("Call limit exceeded", dialog.getStringExtra("KEY_DIALOG_MESSAGE"));
    }

    @Test
    public void theDialPadRefusesAnEmptyNumberAndCallsWhatItsKeysType() throws Exception {
        // The dial pad is the root screen's tab; it tells its parent the balance and registration the service sends.
        ActivityController<ITelMobileDialerGUI> pad = Robolectric.buildActivity(ITelMobileDialerGUI.class);
        shadowOf(pad.get()).setParent(Robolectric.buildActivity(RootActivity.class).get());
        pad.setup();
        pad.get().callButton.performClick();
        // A long press on 0 types "+".
        key(pad.get(), '0').performLongClick();
        assertEquals("+", pad.get().number.getText().toString());
        pad.get().findViewById(R.id.dialpad_delete).performClick();
        for (char digit : "8801712345678".toCharArray()) {
            key(pad.get(), digit).performClick();
        }
        pad.get().callButton.performClick();
        // The only call screen and call are the typed number's: the empty one started neither.
        assertEquals("8801712345678", callScreen().phoneNumber);
        assertEquals("8801712345678", onlyCall().callee);
        assertNull(shadowOf(app).peekNextStartedActivity());
        pad.destroy();
    }

    @Test
    public void aNativeOutgoingCallIsOfferedToTheAppAndPlacedOverVoip() throws Exception {
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "8801712345678"), null);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(OutgoingCallDialogue.class.getName(), offer.getComponent().getClassName());
        ActivityController<OutgoingCallDialogue> dialogue = Robolectric.buildActivity(OutgoingCallDialogue.class, offer).setup();
        dialogue.get().findViewById(R.id.dialogue_yes).performClick();
        dialogue.destroy();
        assertEquals("8801712345678", callScreen().phoneNumber);
        assertEquals("8801712345678", onlyCall().callee);
    }

    @Test
    public void incomingCallRingsAndIsAnsweredFromTheNotification() throws Exception {
        // This switch offers mu-law first, so the call's audio is mu-law.
        sw.codecs = "0 8 18";
        SwitchReplacement.Call call = sw.callUser("1001", "8801799999999");
        CallFrameGUIActivity screen = callScreen();
        assertEquals("8801799999999", screen.phoneNumber);
        assertEquals(screen.getString(R.string.incoming_call), screen.statusView.getText().toString());
        waitFor(() -> shadowOf(dialer.get()).getLastForegroundNotificationId() == 40006);

        // The incoming-call notification's answer button brings the call screen back with "accept".
        Notification.Action answer = shadowOf(dialer.get()).getLastForegroundNotification().actions[1];
        assertEquals(screen.getString(R.string.accept_button), answer.title.toString());
        answer.actionIntent.send();
        screens.get(0).newIntent(shadowOf(app).getNextStartedActivity());
        waitFor(() -> call.state.equals("answered"));
        // Mu-law 0x80 and 0x00 decode to +32124 and -32124.
        byte[] ulaw = new byte[80];
        for (int i = 0; i < ulaw.length; i += 2) {
            ulaw[i] = (byte) 0x80;
        }
        short[] pcm = playUntilHeard(call, ulaw, 32124);
        assertEquals(32124, pcm[0]);
        assertEquals(-32124, pcm[79]);
        sw.hangUp(call);
        waitFor(screen::isFinishing);
        assertFalse(dialer.get().sipProvider.callInProgress);
    }

    @Test
    public void aCallScreenOpenedByTheNotificationAloneShowsTheCaller() throws Exception {
        SwitchReplacement.Call call = sw.callUser("1001", "8801799999999");
        // The system didn't show the screen the service started (the app was in the background); the user answers from the notification.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();
        waitFor(() -> shadowOf(dialer.get()).getLastForegroundNotificationId() == 40006);
        shadowOf(dialer.get()).getLastForegroundNotification().actions[1].actionIntent.send();
        CallFrameGUIActivity screen = callScreen();
        waitFor(() -> call.state.equals("answered"));
        assertEquals("8801799999999", screen.numberView.getText().toString());
    }

    @Test
    public void anIncomingCallTheCallerGivesUpOnIsNotifiedAsMissed() throws Exception {
        SwitchReplacement.Call call = sw.callUser("1001", "8801799999999");
        CallFrameGUIActivity screen = callScreen();
        sw.hangUp(call);
        waitFor(screen::isFinishing);
        Notification missed = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10003);
        assertEquals(app.getString(R.string.missed_call), shadowOf(missed).getContentTitle().toString());
        assertEquals("8801799999999", shadowOf(missed).getContentText().toString());
        // The channel it is posted on lets it show.
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, app.getSystemService(NotificationManager.class).getNotificationChannel(missed.getChannelId()).getImportance());
    }

    @Test
    public void rejectedIncomingCallIsDeclined() throws Exception {
        SwitchReplacement.Call call = sw.callUser("1001", "8801799999999");
        callScreen().findViewById(R.id.call_decline).performClick();
        waitFor(() -> call.state.equals("declined"));
    }
}
