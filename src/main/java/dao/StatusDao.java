package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `mobilemoneylog`; the statements run through androidx.room.util.a_2.o on database. */
public final class StatusDao {
    public final DialerDatabase database;

    public StatusDao(DialerDatabase database) {
        this.database = database;
    }
}
