/*
 * Runs one of four fixed database actions chosen by $type and notifies only the uris its branch
 * touches. Types 0 and 1 act on the receive-file table's database, 2 on the broadcast table's, and
 * any other value on the subscriber table's. Each branch catches and logs its own exceptions, so
 * run never throws. A failed action skips its notifications.
 */
package phonebook;

import androidx.activity.p0_2;
import androidx.room.z;

import dao.BroadcastDao;
import dao.FileReceiveDao;
import dao.SubscriberDao;

import logging.AppLog;

import repository.Repositories;

/**
 * Runs one of several fixed table updates, selected by type, and notifies the affected uris.
 */
public final class MessageTask implements Runnable
{
    public final int $type;
    public final PhonebookDatabase db;

    public MessageTask(PhonebookDatabase db, int jst)
    {
        $type = jst;
        this.db = db;
    }

    @Override
    public final void run()
    {
        switch($type)
        {
            case 0:
                PhonebookDatabase dbNew = this.db;
                try
                {
                    int count = (Integer) androidx.room.util.a_2.o( (z) ((FileReceiveDao) Repositories.fileReceiveRepository(dbNew.context).dao).database, false, true, new p0_2(14));
                    Object[] args = new Object[]{};
                    // Logs a fixed message without the count, then notifies both the subscriber
                    // and group uris.
                    AppLog.logger.info("all failed files while receiving", args);
                    dbNew.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                    dbNew.notifyChange(PhonebookDatabase.GROUP_URI);
                }
                catch (Exception e)
                {
                    AppLog.logError(e);
                }
                break;

            case 1:
                PhonebookDatabase dbNew2 = this.db;
                try
                {
                    int count = (Integer) androidx.room.util.a_2.o( (z) ((FileReceiveDao) Repositories.fileReceiveRepository(dbNew2.context).dao).database, false, true, new p0_2(13));
                    // This branch notifies only the group uri.
                    dbNew2.notifyChange(PhonebookDatabase.GROUP_URI);
                }
                catch (Exception e)
                {
                    AppLog.logError(e);
                }
                break;

            case 2:
                PhonebookDatabase dbNew2_ = this.db;
                try
                {
                    int count = (Integer) androidx.room.util.a_2.o( (z) ((BroadcastDao) Repositories.broadcastRepository(dbNew2_.context).dao).database, false, true, new p0_2(16));
                    // Only the broadcast uri is notified.
                    dbNew2_.notifyChange(PhonebookDatabase.BROADCAST_URI);
                }
                catch (Exception e)
                {
                    AppLog.logError(e);
                }
                break;

            default:
                Object[] args = new Object[1];
                PhonebookDatabase dbNew3 = this.db;
                try
                {
                    // prepare runs before the subscriber action and inside the try. If it throws,
                    // both the action and the notification are skipped.
                    dbNew3.prepare();
                    int count = (Integer) androidx.room.util.a_2.o( (z) ((SubscriberDao) Repositories.subscriberRepository(dbNew3.context).dao).database, false, true, new p0_2(18));
                    // The returned count is boxed into the debug log arguments.
                    args[0] = count;
                    AppLog.logger.debug("hello there %s", args);
                    dbNew3.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                }
                catch (Exception e)
                {
                    AppLog.logError(e);
                }
        }
    }
}
