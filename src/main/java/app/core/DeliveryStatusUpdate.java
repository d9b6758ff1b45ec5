/*
 * Runs one UPDATE of deliverystatus through the SqlConnection passed to invoke. Variant 0 targets
 * group_messages, and any other variant targets messages; both change every row whose callerid
 * matches. The statement is prepared, bound, stepped once and closed in finally, and the result
 * comes from androidx.room.util.a_2.k on the same connection.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import app.sql.SqlConnection;
import app.sql.SqlStatement;

public final class DeliveryStatusUpdate implements Function1 {
    public final int variant;
    public final int status;
    public final String callerId;

    /**
     * Arguments arrive as status, variant, callerId, unlike the field order. Swapping the two ints
     * compiles but picks the wrong table or value.
     */
    public DeliveryStatusUpdate(int status, int variant, String callerId) {
        this.variant = variant;
        this.status = status;
        this.callerId = callerId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    final int status = this.status;
                    final String callerId = this.callerId;
                    SqlConnection db = (SqlConnection) obj;
                    SqlStatement statement = db.prepare("UPDATE group_messages SET deliverystatus = ? WHERE callerid = ?");
                    try {
                        statement.bindLong(1, status);
                        // A null callerId binds NULL, and callerid = NULL matches no row in SQL,
                        // so nothing is updated.
                        if (callerId == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, callerId);
                        }
                        // One step suffices because an UPDATE returns no rows to read.
                        statement.step();
                        return androidx.room.util.a_2.k(db);
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    final int status = this.status;
                    final String callerId = this.callerId;
                    SqlConnection db = (SqlConnection) obj;
                    // Same steps as the branch above apart from the table name, so a binding
                    // change has to be made in both.
                    SqlStatement statement = db.prepare("UPDATE messages SET deliverystatus = ? WHERE callerid = ?");
                    try {
                        statement.bindLong(1, status);
                        if (callerId == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, callerId);
                        }
                        statement.step();
                        return androidx.room.util.a_2.k(db);
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the statement API without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
