package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `log`; the statements run through androidx.room.util.a_2.o on database. */
public final class DialedNumberDao {
    public final DialerDatabase database;

    public DialedNumberDao(DialerDatabase database) {
        this.database = database;
    }
}
