// Stand-in for androidx.room (EntityInsertAdapter under its R8 name: c = createQuery, a = bind).
package androidx.room;

import db.Connection;
import db.Statement;

public abstract class b0_2 {
    public abstract String c();

    public abstract void a(Statement statement, Object entity);

    /** Inserts entity; the new row id, or -1 when the insert was ignored. */
    public final long insertAndReturnId(Connection connection, Object entity) {
        Statement statement = connection.prepare(c());
        try {
            a(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        if (androidx.room.util.a_2.k(connection) == 0) {
            return -1;
        }
        Statement rowId = connection.prepare("SELECT last_insert_rowid()");
        try {
            rowId.step();
            return rowId.getLong(0);
        } finally {
            rowId.close();
        }
    }
}
