/*
 * Sets the status of a log row through the SqlConnection passed to invoke, matching it by
 * recordId. Variant 0 updates mobilemoneylog by transactionid, and any other variant updates
 * topuplog by topupid. Each branch prepares, binds, steps once and closes the statement in
 * finally, returning androidx.room.util.a_2.k(db).
 */
package app.core;

import kotlin.jvm.functions.Function1;
import app.sql.SqlConnection;
import app.sql.SqlStatement;

public final class StatusUpdateAction implements Function1 {
    public final int variant;
    public final int status;
    public final int recordId;

    /**
     * Arguments come as status, recordId, variant. Because all three are int, swapping the first
     * two still compiles but writes the record id as the status of the row numbered by the status.
     */
    public StatusUpdateAction(int status, int recordId, int variant) {
        this.variant = variant;
        this.status = status;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    final int status = this.status;
                    // Despite its name, this local holds recordId, and it is bound against
                    // transactionid.
                    final int topupid = this.recordId;
                    SqlConnection db = (SqlConnection) obj;
                    String sql = "UPDATE mobilemoneylog SET status = ? WHERE transactionid = ?";
                    SqlStatement stmt = db.prepare(sql);
                    // Widened to long for bindLong; every int fits, so nothing is lost.
                    long value = status;
                    try {
                        stmt.bindLong(1, value);
                        stmt.bindLong(2, topupid);
                        stmt.step();
                        return androidx.room.util.a_2.k(db);
                    }
                    finally {
                        stmt.close();
                    }
                }
                default: {
                    final int status = this.status;
                    final int recordId = this.recordId;
                    SqlConnection db = (SqlConnection) obj;
                    String sql = "UPDATE topuplog SET status = ? WHERE topupid = ?";
                    SqlStatement stmt = db.prepare(sql);
                    long value = status;
                    try {
                        stmt.bindLong(1, value);
                        stmt.bindLong(2, recordId);
                        stmt.step();
                        return androidx.room.util.a_2.k(db);
                    }
                    finally {
                        stmt.close();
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
