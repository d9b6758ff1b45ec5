package androidx.activity;

import db.Connection;
import db.Statement;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged room reads run through androidx.room.util.a_2.o; kind picks the query. 10: the last
 * number in the call log (null if none), 11: unread instant messages, 12: unread inbox entries.
 */
public final class p0_2 implements Function1<Object, Object> {
    private final int kind;

    public p0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 10: {
                Statement statement = ((Connection) connection).prepare("SELECT number FROM log ORDER BY date DESC LIMIT 1");
                try {
                    return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
                } finally {
                    statement.close();
                }
            }
            case 11:
                return unread((Connection) connection, "SELECT COUNT(*) FROM messages WHERE notification = ?");
            case 12:
                return unread((Connection) connection, "SELECT COUNT(*) FROM notification WHERE notification = ?");
            case 13:
            case 14:
            case 16:
            case 18:
                throw new UnsupportedOperationException("Not known: the file, broadcast and subscriber table updates of kinds 13, 14, 16 and 18");
            default:
                throw new IllegalStateException("p0_2 kind " + kind);
        }
    }

    /** Counts the rows of sql whose read flag (the notification column) is 0. */
    private static int unread(Connection connection, String sql) {
        Statement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, 0);
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
