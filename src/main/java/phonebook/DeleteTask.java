/*
 * Builds a delivery-status update for one peer and runs it against the receive table when $type is
 * 0, or against the send table for any other $type. It then notifies the subscriber and group
 * uris. The short type field is passed into the update and is separate from $type, which only
 * picks the table.
 */
package phonebook;

import androidx.room.z;

import app.core.DeliveryStatusUpdate;
import dao.FileReceiveDao;
import dao.FileSendDao;

import logging.AppLog;

import repository.Repositories;

/**
 * Runs a status update for a peer on the receive (type 0) or send file table.
 */
public final class DeleteTask implements Runnable
{
    public final int $type;
    public final PhonebookDatabase db;
    public final String peerId;
    public final short type;

    public DeleteTask(PhonebookDatabase db, String peerId, short type, int jst)
    {
        $type = jst;
        this.db = db;
        this.peerId = peerId;
        this.type = type;
    }

    @Override
    public final void run()
    {
        switch($type)
        {
            case 0:
                String peerIdNew = this.peerId;
                short typeNew = this.type;
                PhonebookDatabase dbNew = this.db;
                try
                {
                    // The update gets 1 here and 0 in the send branch, alongside the status type
                    // and the peer id.
                    int status = (Integer) androidx.room.util.a_2.o( (z) ((FileReceiveDao) Repositories.fileReceiveRepository(dbNew.context).dao).database, false, true, new DeliveryStatusUpdate(typeNew, 1, peerIdNew));
                    dbNew.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                    dbNew.notifyChange(PhonebookDatabase.GROUP_URI);
                }
                catch (Exception e)
                {
                    // Errors are logged and dropped. On failure neither uri is notified, because
                    // the notifications come after the update inside the try.
                    AppLog.logError(e);
                }
                break;

            default:
                String peerId_ = this.peerId;
                short type_ = this.type;
                PhonebookDatabase db_ = this.db;
                try
                {
                    int status = (Integer) androidx.room.util.a_2.o( (z) ((FileSendDao) Repositories.fileSendRepository(db_.context).dao).database, false, true, new DeliveryStatusUpdate(type_, 0, peerId_));
                    db_.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                    db_.notifyChange(PhonebookDatabase.GROUP_URI);
                }
                catch (Exception e)
                {
                    AppLog.logError(e);
                }
        }
    }
}
