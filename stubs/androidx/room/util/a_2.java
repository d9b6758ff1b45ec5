// Stand-in for androidx.room (DBUtil and TableInfo.read under R8 names: o performBlocking,
// k getTotalChangedRows, a appendPlaceholders, q query, e dropFtsSyncTriggers, r read table info).
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import f4.c_2;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** Runs block with a connection to db, inside a transaction when inTransaction. */
    public static Object o(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        SQLiteDatabase database = db.getWritableDatabase();
        androidx.sqlite.driver.a_2 connection = new androidx.sqlite.driver.a_2(database);
        if (!inTransaction) {
            return block.invoke(connection);
        }
        database.beginTransaction();
        try {
            Object result = block.invoke(connection);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static int k(f4.a_2 connection) {
        c_2 statement = connection.C0("SELECT changes()");
        try {
            statement.A0();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    public static void a(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    public static Cursor q(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return db.query(query);
    }

    public static void e(f4.a_2 connection) {
        ArrayList<String> triggers = new ArrayList<>();
        c_2 statement = connection.C0("SELECT name FROM sqlite_master WHERE type = ?");
        try {
            statement.w(1, "trigger");
            while (statement.A0()) {
                String name = statement.h0(0);
                if (name.startsWith("room_fts_content_sync_")) {
                    triggers.add(name);
                }
            }
        } finally {
            statement.close();
        }
        for (String name : triggers) {
            sql.SqlExecutor.execute(connection, "DROP TRIGGER IF EXISTS " + name);
        }
    }

    public static g_2 r(f4.a_2 connection, String table) {
        HashMap<String, d_2> columns = new HashMap<>();
        c_2 statement = connection.C0("PRAGMA table_info(`" + table + "`)");
        try {
            while (statement.A0()) {
                String name = statement.h0(1);
                columns.put(name, new d_2((int) statement.getLong(5), 2, name, statement.h0(2),
                        statement.isNull(4) ? null : statement.h0(4), statement.getLong(3) != 0));
            }
        } finally {
            statement.close();
        }
        return new g_2(table, columns, new HashSet<>(), null);
    }
}
