// Stand-in for androidx.room (RoomSQLiteQuery under its R8 name: b = acquire, a = bindLong).
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

public class g0_2 implements SupportSQLiteQuery {
    private final String sql;
    protected final Object[] args;

    protected g0_2(String sql, int argCount) {
        this.sql = sql;
        args = new Object[argCount];
    }

    public static g0_2 b(int argCount, String sql) {
        return new g0_2(sql, argCount);
    }

    public final void a(int index, long value) {
        args[index - 1] = value;
    }

    public final void release() {
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bindTo(SQLiteProgram program) {
        androidx.sqlite.driver.a_2.bind(program, args);
    }
}
