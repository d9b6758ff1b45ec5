// Stand-in for androidx.room (DBUtil).
package androidx.room.util;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

public final class DBUtil {
    private DBUtil() {
    }

    public static Object performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return a_2.o(db, isReadOnly, inTransaction, block);
    }
}
