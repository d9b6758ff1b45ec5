package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `topuplog`; the statements run through androidx.room.util.a_2.o on database. */
public final class TopUpLogDao {
    public final DialerDatabase database;

    public TopUpLogDao(DialerDatabase database) {
        this.database = database;
    }
}
