/*
 * Acts as a one-argument function whose behaviour kind picks. Kinds 0 to 6 run one SQL statement
 * on the database handle given as input, with key as the only value written into the statement,
 * and close the statement in finally even when a step throws. Queries return the first column of
 * the first row, while the update and delete return what androidx.room.util.a_2.k reports for db
 * afterwards. Kind 7 merges a string input with key, and any other kind writes key into a
 * preferences object and returns null.
 */
package app.core

import app.ads2.ConcatHelper

/**
 * Runs one group/subscriber database operation or a preferences update, chosen by [kind].
 */
class GroupDbAction(
    val key: String?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Selects kind 8, which falls to the else branch that updates preferences.
     */
    constructor(group: qc.g_2, key: String?) : this(key, kind = 8)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val db = input as f4.a_2
                val statement = db.C0("SELECT member FROM group_table WHERE groupid = ?")
                try {
                    val key = this.key
                    if (key == null) {
                        statement.c(1)
                    } else {
                        statement.w(1, key)
                    }
                    // No row or a NULL member both give null; otherwise the long is narrowed to
                    // Int, so values outside Int range wrap.
                    if (statement.A0() && !statement.isNull(0)) {
                        val value = statement.getLong(0).toInt()
                        value
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val db = input as f4.a_2
                val statement = db.C0("SELECT groupname FROM group_table WHERE groupid = ?")
                try {
                    val key = this.key
                    if (key == null) {
                        statement.c(1)
                    } else {
                        statement.w(1, key)
                    }
                    if (statement.A0() && !statement.isNull(0)) {
                        val value = statement.h0(0)
                        value
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val db = input as f4.a_2
                val statement = db.C0("SELECT number FROM group_table WHERE groupid = ?")
                try {
                    val key = this.key
                    if (key == null) {
                        statement.c(1)
                    } else {
                        statement.w(1, key)
                    }
                    if (statement.A0() && !statement.isNull(0)) {
                        val value = statement.h0(0)
                        value
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val db = input as f4.a_2
                val statement = db.C0("SELECT COUNT(*) FROM group_table WHERE groupid = ?")
                try {
                    val key = this.key
                    if (key == null) {
                        statement.c(1)
                    } else {
                        statement.w(1, key)
                    }
                    // COUNT(*) yields a row even with no match, so the 0 fallback covers only a
                    // step that returns no row.
                    if (statement.A0()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            4 -> {
                val db = input as f4.a_2
                val statement = db.C0("UPDATE group_table SET member = ? WHERE groupid = ?")
                try {
                    // Member is always reset to 0 here. The group id is the second placeholder in
                    // this SQL, which is why the key uses index 2.
                    statement.a(1, 0)
                    val key = this.key
                    if (key == null) {
                        statement.c(2)
                    } else {
                        statement.w(2, key)
                    }
                    // A0's result is dropped; a_2.k(db) must be read after this step to reflect
                    // it.
                    statement.A0()
                    val changes = androidx.room.util.a_2.k(db)
                    changes
                } finally {
                    statement.close()
                }
            }

            5 -> {
                val db = input as f4.a_2
                val statement = db.C0("SELECT COUNT(*) FROM subscriber WHERE number = ?")
                try {
                    val key = this.key
                    if (key == null) {
                        statement.c(1)
                    } else {
                        statement.w(1, key)
                    }
                    // Counts subscriber rows whose number equals key.
                    if (statement.A0()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            6 -> {
                val db = input as f4.a_2
                val statement = db.C0("DELETE FROM subscriber WHERE number = ?")
                try {
                    val key = this.key
                    if (key == null) {
                        statement.c(1)
                    } else {
                        statement.w(1, key)
                    }
                    // Same pattern as kind 4: step first, then return a_2.k(db).
                    statement.A0()
                    val changes = androidx.room.util.a_2.k(db)
                    changes
                } finally {
                    statement.close()
                }
            }

            7 -> {
                // Blank input gives way to the key when shorter; other input is combined with the key.
                val value = input as String
                val key = this.key
                when {
                    value.isBlank() -> when {
                        // key!! throws when key is null and the input is blank. With key "abc",
                        // input of 2 spaces returns "abc", while 4 spaces return the input.
                        value.length < key!!.length -> key
                        else -> value
                    }
                    else -> ConcatHelper.concat(key, value)
                }
            }

            else -> {
                // Reached by kind 8 and by any kind outside 0 to 7; input must be a preferences
                // b_2.
                val preferences = input as androidx.datastore.preferences.core.b_2
                val key = this.key
                preferences.e(qc.g_2.d, key)
                // After preferences.e with qc.g_2.d and key, the same pair is passed to qc.g_2.d.
                qc.g_2.d(preferences, key)
                null
            }
        }
    }
}
