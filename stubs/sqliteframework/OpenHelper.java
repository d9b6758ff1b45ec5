// Stand-in for androidx.sqlite (SupportSQLiteOpenHelper).
package sqliteframework;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    String getDatabaseName();

    SQLiteDatabase getWritableDatabase();
}
