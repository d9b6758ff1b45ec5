package dao;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

/** Access to `sms_log`; the statements run through androidx.room.util.a_2.o on roomDatabase. */
public final class SmsLogDao {
    public final DialerDatabase roomDatabase;

    public SmsLogDao(DialerDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
    }
}
