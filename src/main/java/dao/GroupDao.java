package dao;

import app.core.EntityInserter;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

import db.Connection;
import db.Statement;

import entity.GroupEntry;

/** Access to `group_table`; the statements run through androidx.room.util.a_2.o on database. */
public final class GroupDao {
    public final DialerDatabase database;

    public GroupDao(DialerDatabase database) {
        this.database = database;
    }

    public void insert(GroupEntry row) {
        androidx.room.util.a_2.o(database, false, true, c -> new EntityInserter(1).insertAndReturnId((Connection) c, row));
    }

    // Runs one statement with text arguments; the first column of its first row, or null.
    public String run(String sql, String... args) {
        return (String) androidx.room.util.a_2.o(database, false, true, c -> {
            Statement s = ((Connection) c).prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    s.bindText(i + 1, args[i]);
                }
                return s.step() ? s.getText(0) : null;
            } finally {
                s.close();
            }
        });
    }
}
