/*
 * Runs one of four statements against the Connection passed to invoke, choosing by the kind given
 * at construction. Kinds 0 and 1 update a group_table row. Kind 2 counts subscribers whose
 * lookup_key matches and whose number ends with the given number, or the reverse. Every other kind
 * fetches one such number. The two strings are bound in constructor order, and each statement is
 * closed in a finally block whatever happens.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import db.Connection;
import db.Statement;

/**
 * The invoke result is an Object whose runtime type depends on kind.
 */
public final class SubscriberQuery implements Function1 {
    // Selects which statement is run.
    public final int kind;
    public final String lookupKey;
    public final String phoneNumber;

    public SubscriberQuery(String lookupKey, String phoneNumber, int kind) {
        this.kind = kind;
        this.lookupKey = lookupKey;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object invoke(Object o) {
        Connection connection = (Connection) o;
        switch (this.kind) {
            case 0: {
                // The first string is bound as the new number and the second as the groupid to
                // match, in that order.
                Statement statement = connection.prepare("UPDATE group_table SET number = ? WHERE groupid = ?");
                try {
                    String lookupKey = this.lookupKey;
                    if (lookupKey == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, lookupKey);
                    }
                    String phoneNumber = this.phoneNumber;
                    if (phoneNumber == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, phoneNumber);
                    }
                    statement.step();
                    // The returned value comes from a_2.k on the same connection after step, not
                    // from the update itself.
                    return androidx.room.util.a_2.k(connection);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // Binds in the same order as case 0, but the first string becomes the group name.
                Statement statement = connection.prepare("UPDATE group_table SET groupname = ? WHERE groupid = ?");
                try {
                    String lookupKey = this.lookupKey;
                    if (lookupKey == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, lookupKey);
                    }
                    String phoneNumber = this.phoneNumber;
                    if (phoneNumber == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, phoneNumber);
                    }
                    statement.step();
                    return androidx.room.util.a_2.k(connection);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                // The phone number is bound twice, at 2 and 3, so the suffix test runs both ways:
                // with stored 5551234567 and given +15551234567, the second test, '+15551234567'
                // LIKE '%5551234567', is true.
                Statement statement = connection.prepare("SELECT COUNT(*) FROM subscriber WHERE lookup_key = ? AND (number LIKE '%' || ? OR ? LIKE '%' || number)");
                try {
                    String lookupKey = this.lookupKey;
                    // A null lookupKey binds NULL, and lookup_key = NULL is never true in SQL, so
                    // the count is 0.
                    if (lookupKey == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, lookupKey);
                    }
                    String phoneNumber = this.phoneNumber;
                    if (phoneNumber == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, phoneNumber);
                    }
                    if (phoneNumber == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, phoneNumber);
                    }
                    int count;
                    // COUNT(*) yields one row; the else branch guards against a step that returns
                    // no row, giving 0.
                    if (statement.step()) {
                        count = (int) statement.getLong(0);
                    } else {
                        count = 0;
                    }
                    return count;
                } finally {
                    statement.close();
                }
            }
            default: {
                String number = null;
                // LIMIT 1 without ORDER BY means that when several numbers match, which one comes
                // back is not fixed.
                Statement statement = connection.prepare("SELECT number FROM subscriber WHERE lookup_key = ? AND (number LIKE '%' || ? OR ? LIKE '%' || number) LIMIT 1");
                try {
                    String lookupKey = this.lookupKey;
                    if (lookupKey == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, lookupKey);
                    }
                    String phoneNumber = this.phoneNumber;
                    if (phoneNumber == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, phoneNumber);
                    }
                    if (phoneNumber == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, phoneNumber);
                    }
                    // Returns null both when nothing matches and when the matched number column is
                    // NULL.
                    if (statement.step() && !statement.isNull(0)) {
                        number = statement.getText(0);
                    }
                    return number;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
