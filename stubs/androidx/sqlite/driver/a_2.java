// Stand-in for androidx.sqlite (the driver connection, R8 name a_2): statements run on an
// android.database.sqlite.SQLiteDatabase.
package androidx.sqlite.driver;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Locale;

public final class a_2 implements db.Connection, app.sql.SqlConnection, storage.DbConnection, sqlite.DatabaseConnection,
        sqlitedriver.DatabaseConnection {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Statement prepare(String sql) {
        return new Statement(db, sql);
    }

    @Override
    public Statement C0(String sql) {
        return new Statement(db, sql);
    }

    /** Runs query on db with its arguments bound by type. */
    public static Cursor query(SQLiteDatabase db, SupportSQLiteQuery query) {
        return db.rawQueryWithFactory((d, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null);
    }

    /** Binds args to program at 1-based positions: null, whole numbers, reals, blobs, else text. */
    public static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            if (v == null) {
                program.bindNull(i + 1);
            } else if (v instanceof Double || v instanceof Float) {
                program.bindDouble(i + 1, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                program.bindLong(i + 1, ((Number) v).longValue());
            } else if (v instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) v ? 1 : 0);
            } else if (v instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) v);
            } else {
                program.bindString(i + 1, v.toString());
            }
        }
    }

    /** A statement: a query steps through its rows, anything else runs once on step. */
    public static final class Statement implements app.sql.SqlStatement, storage.DbStatement, f4.c_2, SupportSQLiteQuery {
        private final SQLiteDatabase db;
        private final String sql;
        private final boolean query;
        private final ArrayList<Object> args = new ArrayList<>();
        private Cursor cursor;

        Statement(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
            String head = sql.trim().toUpperCase(Locale.ROOT);
            query = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
        }

        private void set(int index, Object value) {
            while (args.size() < index) {
                args.add(null);
            }
            args.set(index - 1, value);
        }

        @Override
        public void bindNull(int index) {
            set(index, null);
        }

        @Override
        public void bindText(int index, String value) {
            set(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            set(index, value);
        }

        @Override
        public boolean step() {
            if (!query) {
                SQLiteStatement statement = db.compileStatement(sql);
                try {
                    bindTo(statement);
                    statement.execute();
                } finally {
                    statement.close();
                }
                return false;
            }
            if (cursor == null) {
                cursor = query(db, this);
            }
            return cursor.moveToNext();
        }

        @Override
        public long getLong(int column) {
            return cursor.getLong(column);
        }

        @Override
        public String getText(int column) {
            return cursor.getString(column);
        }

        @Override
        public boolean isNull(int column) {
            return cursor.isNull(column);
        }

        @Override
        public void close() {
            if (cursor != null) {
                cursor.close();
            }
        }

        @Override
        public void a(int index, long value) {
            bindLong(index, value);
        }

        @Override
        public void c(int index) {
            bindNull(index);
        }

        @Override
        public void w(int index, String value) {
            bindText(index, value);
        }

        @Override
        public boolean A0() {
            return step();
        }

        @Override
        public String h0(int column) {
            return getText(column);
        }

        @Override
        public String getSql() {
            return sql;
        }

        @Override
        public void bindTo(SQLiteProgram program) {
            bind(program, args.toArray());
        }
    }
}
