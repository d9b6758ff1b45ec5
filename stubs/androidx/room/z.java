// Stand-in for androidx.room (RoomDatabase under its R8 name: q = query, o = the open hook).
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

public abstract class z extends RoomDatabase {
    public final Cursor q(SupportSQLiteQuery query) {
        return query(query);
    }

    /** Invalidation tracker start; there is none, callers refresh through content URIs. */
    public void o(f4.a_2 connection) {
    }

    public void f(e_2 config) {
    }
}
