package com.elvalio.itelmobiledialer.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.activity.p0_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.g0_2;
import androidx.room.util.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DeliveryStatusUpdate;
import app.core.EntityInserter;
import app.core.GroupDbAction;
import app.core.PresenceUpdater;
import app.core.StatusUpdateAction;
import app.core.SubscriberQuery;
import db.Connection;
import entity.CallLog;
import entity.GroupEntry;
import entity.MobileMoneyLog;
import entity.Notification;
import entity.SmsLog;
import entity.Subscriber;
import entity.TopupLog;
import history.MessageInfo;
import kotlin.jvm.functions.Function1;
import phonebook.PhonebookDatabase;
import phonebook.UpdateTask;
import repository.Repositories;

/** The local database: each job's writer stores a row that the job's own query reads back. */
@RunWith(AppTestRunner.class)
public class DialerDatabaseTest {

    private DialerDatabase db;

    private Object write(Function1<Object, Object> block) {
        return a_2.o(db, false, true, block);
    }

    private Object read(Function1<Object, Object> block) {
        return a_2.o(db, true, false, block);
    }

    private void insert(int kind, Object row) {
        write(c -> new EntityInserter(kind).insertAndReturnId((Connection) c, row));
    }

    private static Object first(Cursor cursor, String column) {
        try (Cursor c = cursor) {
            assertTrue(c.moveToFirst());
            int i = c.getColumnIndexOrThrow(column);
            return c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i) : c.getString(i);
        }
    }

    @Test
    public void opensAtVersion7AndEachJobReadsBackWhatItsWriterStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhonebookDatabase phonebook = PhonebookDatabase.getInstance(app);
        db = phonebook.database;
        assertEquals(7, db.getWritableDatabase().getVersion());

        // Dial pad: the last number in the call log.
        CallLog call = new CallLog();
        call.number = "5551";
        call.date = 10;
        insert(0, call);
        call.number = "5552";
        call.date = 20;
        insert(0, call);
        assertEquals("5552", read(new p0_2(10)));

        // SMS conversation.
        SmsLog sms = new SmsLog();
        sms.number = "5551";
        sms.content = "hello";
        insert(6, sms);
        RoomSQLiteQuery thread = RoomSQLiteQuery.acquire("SELECT _id, number, date, type, content FROM sms_log WHERE number = ? ORDER BY date ASC", 1);
        thread.bindString(1, "5551");
        assertEquals("hello", first(Repositories.smsLogRepository(app).dao.roomDatabase.query(thread), "content"));

        // Contacts: presence.
        Subscriber subscriber = new Subscriber();
        subscriber.number = "5551";
        subscriber.lookupKey = "k1";
        subscriber.presenceState = 4;
        insert(7, subscriber);
        write(new PresenceUpdater(1, "busy", "5551"));
        assertEquals(1L, first(phonebook.queryPresence(), "presencestate"));
        assertTrue(phonebook.containsNumber("5551"));
        assertEquals("5551", read(new SubscriberQuery("k1", "+5551", 3)));

        // Instant messages and groups: unread count, delivery status, group name.
        MessageInfo message = new MessageInfo();
        message.callId = "c1";
        message.number = "5551";
        message.content = "hi";
        message.direction = 1;
        phonebook.saveMessage(message);
        PhonebookDatabase.executor.submit(() -> { }).get();
        assertEquals(1, write(new DeliveryStatusUpdate(200, 1, "c1")));
        assertEquals(1, read(new p0_2(11)));
        GroupEntry group = new GroupEntry();
        group.groupId = "g1";
        group.number = "5551";
        insert(1, group);
        write(new SubscriberQuery("Friends", "g1", 1));
        assertEquals("Friends", read(new GroupDbAction("g1", 1)));

        // Inbox.
        Notification notification = new Notification();
        notification.messageContent = "news";
        insert(5, notification);
        assertEquals("news", first(db.query(g0_2.b(0, "SELECT * FROM notification ORDER BY date DESC")), "messagecontent"));
        assertEquals(1, read(new p0_2(12)));

        // Top-up history with its status check.
        TopupLog topUp = new TopupLog();
        topUp.topupId = 77;
        topUp.number = "5551";
        topUp.amount = "10";
        topUp.status = 2;
        insert(8, topUp);
        write(new StatusUpdateAction(1, 77, 1));
        g0_2 topUps = g0_2.b(1, "SELECT _id, topupid, number, amount, status, date FROM topuplog ORDER BY date DESC LIMIT ?");
        topUps.a(1, Integer.MAX_VALUE);
        assertEquals(1L, first(db.q(topUps), "status"));

        // Money transfer history: pending ids, then the status update.
        MobileMoneyLog transfer = new MobileMoneyLog();
        transfer.transactionId = 88;
        transfer.number = "5551";
        transfer.amount = "5";
        transfer.status = 2;
        insert(4, transfer);
        assertArrayEquals(new String[] {"88"}, phonebook.getPendingTransactionIds());
        new UpdateTask(phonebook, 88, 1).run();
        assertEquals(1L, first(phonebook.queryMoneyTransferLog(), "status"));
        assertEquals(0, phonebook.getPendingTransactionIds().length);
    }
}
