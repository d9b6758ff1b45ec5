package repository;

import android.content.Context;

import androidx.room.util.a_2;

import com.elvalio.itelmobiledialer.database.DialerDatabase;

import dao.BroadcastDao;
import dao.DialedNumberDao;
import dao.FileReceiveDao;
import dao.FileSendDao;
import dao.GroupDao;
import dao.InboxDaoImpl;
import dao.MessageDaoImpl;
import dao.NotificationDao;
import dao.SmsLogDao;
import dao.StatusDao;
import dao.SubscriberDao;
import dao.TopUpLogDao;

import db.Connection;
import db.Statement;

import java.util.List;

/** Hands out the DAOs of the one DialerDatabase. */
public final class Repositories {
    private Repositories() {
    }

    public static class Repository<D> {
        public final D dao;

        Repository(D dao) {
            this.dao = dao;
        }
    }

    /** Call log rows by id. */
    public static final class CallLogRepository {
        private final DialerDatabase db;

        CallLogRepository(DialerDatabase db) {
            this.db = db;
        }

        /** Deletes the call log rows with these ids; the number deleted. */
        public int deleteByIds(List<Long> ids) {
            return deleteIn(db, "DELETE FROM log WHERE _id IN (", ids);
        }
    }

    public static final class BroadcastRepository extends Repository<BroadcastDao> {
        BroadcastRepository(BroadcastDao dao) {
            super(dao);
        }

        /** Deletes the broadcast lists with these group ids; the number deleted. */
        public int delete(List<String> groupIds) {
            return deleteIn(dao.database, "DELETE FROM group_table WHERE groupid IN (", groupIds);
        }
    }

    private static int deleteIn(DialerDatabase database, String sql, List<?> values) {
        StringBuilder builder = new StringBuilder(sql);
        a_2.a(values.size(), builder);
        return delete(database, builder.append(")").toString(), values);
    }

    /** Runs a DELETE whose placeholders take values in order; the number deleted. */
    public static int delete(DialerDatabase database, String statementSql, List<?> values) {
        return (Integer) a_2.o(database, false, true, connection -> {
            Statement statement = ((Connection) connection).prepare(statementSql);
            try {
                for (int i = 0; i < values.size(); i++) {
                    Object value = values.get(i);
                    if (value instanceof Number) {
                        statement.bindLong(i + 1, ((Number) value).longValue());
                    } else {
                        statement.bindText(i + 1, (String) value);
                    }
                }
                statement.step();
                return a_2.k((Connection) connection);
            } finally {
                statement.close();
            }
        });
    }

    private static DialerDatabase db(Context context) {
        return DialerDatabase.getInstance(context);
    }

    public static CallLogRepository callLogRepository(Context context) {
        return new CallLogRepository(db(context));
    }

    public static BroadcastRepository broadcastRepository(Context context) {
        return new BroadcastRepository(new BroadcastDao(db(context)));
    }

    public static Repository<DialedNumberDao> dialedNumberRepository(Context context) {
        return new Repository<>(new DialedNumberDao(db(context)));
    }

    public static Repository<FileReceiveDao> fileReceiveRepository(Context context) {
        return new Repository<>(new FileReceiveDao(db(context)));
    }

    public static Repository<FileSendDao> fileSendRepository(Context context) {
        return new Repository<>(new FileSendDao(db(context)));
    }

    public static Repository<GroupDao> groupRepository(Context context) {
        return new Repository<>(new GroupDao(db(context)));
    }

    public static Repository<InboxDaoImpl> inboxRepository(Context context) {
        return new Repository<>(new InboxDaoImpl(db(context)));
    }

    public static Repository<MessageDaoImpl> messageRepository(Context context) {
        return new Repository<>(new MessageDaoImpl(db(context)));
    }

    public static Repository<NotificationDao> notificationRepository(Context context) {
        return new Repository<>(new NotificationDao(db(context)));
    }

    public static Repository<SmsLogDao> smsLogRepository(Context context) {
        return new Repository<>(new SmsLogDao(db(context)));
    }

    public static Repository<StatusDao> statusRepository(Context context) {
        return new Repository<>(new StatusDao(db(context)));
    }

    public static Repository<SubscriberDao> subscriberRepository(Context context) {
        return new Repository<>(new SubscriberDao(db(context)));
    }

    public static Repository<TopUpLogDao> topUpLogRepository(Context context) {
        return new Repository<>(new TopUpLogDao(db(context)));
    }
}
