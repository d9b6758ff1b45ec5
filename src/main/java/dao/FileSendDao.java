package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `group_messages`; the statements run through androidx.room.util.a_2.o on database. */
public final class FileSendDao {
    public final DialerDatabase database;

    public FileSendDao(DialerDatabase database) {
        this.database = database;
    }
}
