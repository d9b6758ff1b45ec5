// Stand-in for androidx.room (RoomDatabase): one SQLiteOpenHelper driven by the generated open
// delegate; a version change drops and recreates the tables.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.driver.a_2;

public abstract class RoomDatabase {
    private SQLiteOpenHelper helper;

    protected final void init(Context context, String name, e0_2 delegate) {
        helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                a_2 connection = new a_2(db);
                delegate.a(connection);
                delegate.c(connection);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                delegate.b(new a_2(db));
                onCreate(db);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                a_2 connection = new a_2(db);
                d0_2 result = delegate.g(connection);
                if (!result.a) {
                    throw new IllegalStateException("Room schema mismatch: " + result.b);
                }
                delegate.d(connection);
            }
        };
    }

    /** The open database, opened (and created or migrated) on first use. */
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public Cursor query(SupportSQLiteQuery query) {
        return a_2.query(getWritableDatabase(), query);
    }

    public void close() {
        helper.close();
    }
}
