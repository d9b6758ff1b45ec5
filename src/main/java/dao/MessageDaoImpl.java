package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `messages`; the statements run through androidx.room.util.a_2.o on database. */
public final class MessageDaoImpl {
    public final DialerDatabase database;

    public MessageDaoImpl(DialerDatabase database) {
        this.database = database;
    }
}
