package phonebook;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomSQLiteQuery;

import app.core.EntityInserter;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

import db.Connection;

import entity.GroupMessage;
import entity.Message;

import history.MessageInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.AppLog;

/**
 * The app's entry to its local database: the background executor for writes, the content URIs
 * that screens watch (notifyChange after each write), and the cursors the list screens show.
 */
public final class PhonebookDatabase {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static PhonebookDatabase instance;

    private static final String BASE = "content://com.elvalio.itelmobiledialer.database/";
    public static final Uri CALL_LOG_URI = Uri.parse(BASE + "log");
    public static final Uri contentUri = Uri.parse(BASE + "sms_log");
    public static final Uri SUBSCRIBER_URI = Uri.parse(BASE + "subscriber");
    public static final Uri PRESENCE_SOURCE = SUBSCRIBER_URI;
    public static final Uri GROUP_URI = Uri.parse(BASE + "group_table");
    public static final Uri BROADCAST_URI = Uri.parse(BASE + "broadcast");
    public static final Uri TOP_UP_LOG_SOURCE = Uri.parse(BASE + "topuplog");
    public static final Uri TOPUP_LOG_CHANGE = TOP_UP_LOG_SOURCE;
    public static final Uri MONEY_TRANSFER_LOG_SOURCE = Uri.parse(BASE + "mobilemoneylog");
    public static final Uri STATUS_URI = MONEY_TRANSFER_LOG_SOURCE;
    public static final Uri CONTENT_URI = Uri.parse(BASE + "notification");

    public final Context context;
    public final DialerDatabase database;

    private PhonebookDatabase(Context context) {
        this.context = context.getApplicationContext();
        database = DialerDatabase.getInstance(context);
    }

    public static synchronized PhonebookDatabase getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PhonebookDatabase(context);
        }
        return instance;
    }

    public void notifyChange(Uri uri) {
        context.getContentResolver().notifyChange(uri, null);
    }

    /** Opens the database (creating or migrating it) on the calling thread. */
    public void prepare() {
        database.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    /** Subscribers with their presence. */
    public Cursor queryPresence() {
        return database.query(RoomSQLiteQuery.acquire("SELECT _id, number, presencestate, presencenote FROM subscriber", 0));
    }

    /** Money transfers, newest first. */
    public Cursor queryMoneyTransferLog() {
        return database.query(RoomSQLiteQuery.acquire(
                "SELECT _id, transactionid, number, amount, status, date FROM mobilemoneylog ORDER BY date DESC", 0));
    }

    /** Ids of the money transfers still pending: status neither 1 (success) nor 0 (failed). */
    public String[] getPendingTransactionIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT transactionid FROM mobilemoneylog WHERE status NOT IN (?, ?)", 2);
        query.a(1, 0);
        query.a(2, 1);
        try (Cursor cursor = database.query(query)) {
            String[] ids = new String[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getString(0);
            }
            return ids;
        }
    }

    public boolean containsNumber(String number) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM subscriber WHERE number = ?", 1);
        query.bindString(1, number);
        try (Cursor cursor = database.query(query)) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /** Stores an instant message in `messages` and notifies GROUP_URI. */
    public void saveMessage(MessageInfo info) {
        Message row = new Message();
        row.callerId = info.callId;
        row.number = info.number;
        row.deliveryStatus = info.deliveryStatus;
        row.date = info.timestamp;
        row.messageContent = info.content;
        row.notification = info.readStatus;
        row.received = info.direction;
        insert(3, row);
    }

    /** Stores a group instant message in `group_messages` and notifies GROUP_URI. */
    public void saveGroupMessage(MessageInfo info) {
        GroupMessage row = new GroupMessage();
        row.callerId = info.callId;
        row.groupId = info.groupId;
        row.number = info.number;
        row.deliveryStatus = info.deliveryStatus;
        row.date = info.timestamp;
        row.messageContent = info.content;
        row.notification = info.readStatus;
        row.received = info.direction;
        insert(2, row);
    }

    private void insert(int kind, Object row) {
        executor.execute(() -> {
            try {
                androidx.room.util.a_2.o(database, false, true,
                        connection -> new EntityInserter(kind).insertAndReturnId((Connection) connection, row));
                notifyChange(GROUP_URI);
            } catch (Exception e) {
                AppLog.logError(e);
            }
        });
    }

    /** Deletes the whole call log on the executor, then notifies CALL_LOG_URI. */
    public void deleteAllCallLogs() {
        executor.execute(() -> {
            try {
                androidx.room.util.a_2.o(database, false, true, connection -> {
                    sql.SqlExecutor.execute((f4.a_2) connection, "DELETE FROM log");
                    return null;
                });
            } catch (Exception e) {
                AppLog.logError(e);
            } finally {
                notifyChange(CALL_LOG_URI);
            }
        });
    }

    /** Deletes the call log rows whose ids are listed, comma-separated, on the executor. */
    public void deleteCallLogs(String ids) {
        executor.execute(new SubscriberTask(this, ids, 0));
    }
}
