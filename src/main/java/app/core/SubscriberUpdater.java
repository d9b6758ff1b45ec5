/*
 * A database callback that rewrites a subscriber row's id, lookup key and name, choosing the row
 * by number, and returns what a helper computes from the connection afterwards.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import storage.DbConnection;
import storage.DbStatement;

public final class SubscriberUpdater implements Function1 {
    public final Integer id;
    public final String lookupKey;
    public final String name;
    public final String number;

    public SubscriberUpdater(Integer id, String lookupKey, String name, String number) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.name = name;
        this.number = number;
    }

    /**
     * id must be non-null: intValue() throws NullPointerException, which reaches the caller
     * unchanged. A null lookup key or number binds SQL NULL, and a NULL number matches no row.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            Integer id = this.id;
            String name = this.name;
            DbConnection connection = (DbConnection) o;
            DbStatement statement = connection.prepare("UPDATE subscriber SET _id = ?, lookup_key = ?, name = ? WHERE number = ?");
            try {
                statement.bindLong(1, id.intValue());
                String lookupKey = this.lookupKey;
                if (lookupKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, lookupKey);
                }
                // name is bound directly, with no null branch.
                statement.bindText(3, name);
                String number = this.number;
                if (number == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, number);
                }
                // One step runs the UPDATE, and finally closes the statement whether or not
                // binding or stepping succeeds.
                statement.step();
                return androidx.room.util.a_2.k(connection);
            } finally {
                statement.close();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast lets a checked throwable leave invoke undeclared and unwrapped.
        throw (T) thrown;
    }
}
