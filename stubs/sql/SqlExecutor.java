// Stand-in for androidx.sqlite (SQLite.execSQL).
package sql;

import f4.c_2;

public final class SqlExecutor {
    private SqlExecutor() {
    }

    public static void execute(f4.a_2 connection, String sql) {
        c_2 statement = connection.C0(sql);
        try {
            statement.A0();
        } finally {
            statement.close();
        }
    }
}
