// Stand-in for androidx.sqlite (SupportSQLiteQuery): SQL text plus the arguments it binds.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SQLiteProgram program);
}
