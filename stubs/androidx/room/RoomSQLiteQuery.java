// Stand-in for androidx.room (RoomSQLiteQuery).
package androidx.room;

public final class RoomSQLiteQuery extends g0_2 {
    private RoomSQLiteQuery(String sql, int argCount) {
        super(sql, argCount);
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }
}
