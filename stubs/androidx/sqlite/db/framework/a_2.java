// Stand-in for androidx.sqlite (FrameworkSQLiteDatabase under its R8 name).
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

public final class a_2 {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }
}
