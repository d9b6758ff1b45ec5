package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `notification`; the statements run through androidx.room.util.a_2.o on database. */
public final class InboxDaoImpl {
    public final DialerDatabase database;

    public InboxDaoImpl(DialerDatabase database) {
        this.database = database;
    }
}
