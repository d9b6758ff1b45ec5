package app.core;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** R8-merged: the call log DAO (db) and a raw query with its arguments (SimpleSQLiteQuery). */
public final class CallLogDao implements SupportSQLiteQuery {
    public final DialerDatabase db;
    private final String sql;
    private final Object[] args;

    public CallLogDao(DialerDatabase db) {
        this.db = db;
        sql = null;
        args = null;
    }

    public CallLogDao(String sql, Object[] args, boolean unused) {
        db = null;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        androidx.sqlite.driver.a_2.bind(program, args);
    }

    /** WorkManager's stopWork(token, reason), merged in here; the stand-in WorkManager runs no work to stop. */
    public void handle(androidx.work.impl.j_2 token, int reason) {
    }
}
