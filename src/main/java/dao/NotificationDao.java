package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `notification`; the statements run through androidx.room.util.a_2.o on database. */
public final class NotificationDao {
    public final DialerDatabase database;

    public NotificationDao(DialerDatabase database) {
        this.database = database;
    }
}
