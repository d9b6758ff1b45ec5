package dao;

import app.core.EntityInserter;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

import db.Connection;

import entity.SmsLog;

/** Access to `sms_log`; the statements run through androidx.room.util.a_2.o on roomDatabase. */
public final class SmsLogDao {
    public final DialerDatabase roomDatabase;

    public SmsLogDao(DialerDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
    }

    public void insert(SmsLog row) {
        androidx.room.util.a_2.o(roomDatabase, false, true, c -> new EntityInserter(6).insertAndReturnId((Connection) c, row));
    }
}
