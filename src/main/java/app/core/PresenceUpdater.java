/*
 * A database callback that sets one subscriber row's presence state and note, choosing the row by
 * number, and returns what a helper computes from the connection after the update runs.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import storage.DbConnection;
import storage.DbStatement;

public final class PresenceUpdater implements Function1 {
    public final int presenceState;
    public final String presenceNote;
    public final String number;

    public PresenceUpdater(int presenceState, String presenceNote, String number) {
        this.presenceState = presenceState;
        this.presenceNote = presenceNote;
        this.number = number;
    }

    /**
     * Parameters bind by 1-based position in placeholder order. A null note or number binds SQL
     * NULL, and because NULL equals nothing in a WHERE comparison, a null number updates no rows.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            int presenceState = this.presenceState;
            DbConnection connection = (DbConnection) o;
            DbStatement statement = connection.prepare("UPDATE subscriber SET presencestate = ?, presencenote = ? WHERE number = ?");
            try {
                statement.bindLong(1, presenceState);
                String presenceNote = this.presenceNote;
                if (presenceNote == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, presenceNote);
                }
                String number = this.number;
                if (number == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, number);
                }
                // One step runs the UPDATE, and finally closes the statement even when binding or
                // stepping throws.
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
        // The cast to T is erased, so a checked throwable escapes without being declared; the
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
