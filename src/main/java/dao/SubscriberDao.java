package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `subscriber`; the statements run through androidx.room.util.a_2.o on database. */
public final class SubscriberDao {
    public final DialerDatabase database;

    public SubscriberDao(DialerDatabase database) {
        this.database = database;
    }
}
