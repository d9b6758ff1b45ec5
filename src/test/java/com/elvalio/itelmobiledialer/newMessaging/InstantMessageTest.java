package com.elvalio.itelmobiledialer.newMessaging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.RoomSQLiteQuery;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import phonebook.PhonebookDatabase;
import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** Instant messages, a group and presence on the command bus, through the message queue to the switch; a message received is counted on the root screen's badge. */
@RunWith(AppTestRunner.class)
public class InstantMessageTest {
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> service;
    private ActivityController<RootActivity> root;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 600, 50, Duration.ofMillis(250));
    }

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "5.00", "USD");
        sw.addAccount("1002", "other", "5.00", "USD");
        Online.startSwitch(sw, "1001", "secret");
        service = Online.startDialer(sw);
    }

    @After
    public void tearDown() throws Exception {
        if (root != null) {
            root.destroy();
        }
        MessageQueueProcessor queue = service.get().sipProvider.messageProcessor;
        Online.stop(service, sw);
        waitFor(() -> !queue.isAlive());
    }

    private void command(String key, String... args) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        if (args.length == 0) {
            intent.putExtra(key, true);
        } else {
            intent.putExtra(key, args);
        }
        LocalBroadcastManager.getInstance(service.get()).sendBroadcast(intent);
    }

    private String query(String sql) {
        try (Cursor c = PhonebookDatabase.getInstance(service.get()).database.query(RoomSQLiteQuery.acquire(sql, 0))) {
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    @Test
    public void messagesGroupAndPresenceGoThroughTheSwitch() throws Exception {
        // To a user not registered: the switch keeps it and the row gets the delivery status.
        command("outgoingmessage", "1002", "Hi there");
        waitFor(() -> "200".equals(query("SELECT deliverystatus FROM messages WHERE number = '1002'")));
        assertEquals("Hi there", sw.kept.get(0)[2]);

        // From the other account: stored as received, its sender kept as a subscriber, and counted on the badge.
        RootActivity.splashEnabled = false;
        root = Robolectric.buildActivity(RootActivity.class).setup();
        sw.sendMessage("1002", "1001", "Hello back");
        waitFor(() -> "Hello back".equals(query("SELECT messagecontent FROM messages WHERE received = 1")));
        assertEquals("1002", query("SELECT number FROM subscriber"));
        waitFor(() -> "1".equals(root.get().notificationBadge.getText().toString()));

        // A group made and renamed: the switch gives its id, both sides keep the name.
        command("creategroup", "1002;1003", "Friends");
        waitFor(() -> !query("SELECT groupid FROM group_table WHERE groupname = 'Friends' AND creator = 1").isEmpty());
        String id = query("SELECT groupid FROM group_table");
        assertEquals(id, sw.groups.keySet().iterator().next());
        command("changegroupname", id, "Best friends");
        waitFor(() -> "Best friends".equals(query("SELECT groupname FROM group_table")));
        assertEquals("Best friends", sw.groups.get(id).name);

        // Presence: the status chosen is published and the switch keeps it.
        service.get().preferences.edit().putString("presence_status", "busy").putString("presence_note", "In a meeting").commit();
        LocalBroadcastManager.getInstance(service.get()).sendBroadcast(
                new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("changestatus", ""));
        waitFor(() -> "In a meeting".equals(sw.accounts.get("1001").note));
    }

    @Test
    public void aLongMessageGoesOutInEveryPart() throws Exception {
        // Sent in three parts of at most 425 characters: the switch keeps each one.
        String text = "a".repeat(425) + "b".repeat(425) + "c";
        command("outgoingmessage", "1002", text);
        waitFor(() -> sw.kept.size() == 3);
        assertEquals(text, sw.kept.stream().map(k -> k[2]).sorted().collect(Collectors.joining()));
    }
}
