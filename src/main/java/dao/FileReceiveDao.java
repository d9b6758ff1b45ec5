package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `messages`; the statements run through androidx.room.util.a_2.o on database. */
public final class FileReceiveDao {
    public final DialerDatabase database;

    public FileReceiveDao(DialerDatabase database) {
        this.database = database;
    }
}
