package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `group_table`; the statements run through androidx.room.util.a_2.o on database. */
public final class GroupDao {
    public final DialerDatabase database;

    public GroupDao(DialerDatabase database) {
        this.database = database;
    }
}
