/*
 * Copies a transfer record into a new received-file or sent-file entity, hands it to the insert
 * action for the matching table's dao, then notifies observers of the group and subscriber uris. A
 * $type of 0 selects the receive table and any other value selects the send table. Both branches
 * follow the same steps; only the send row also carries the record's group id.
 */
package phonebook;

import actions.InsertAction;

import androidx.room.z;

import dao.FileReceiveDao;
import dao.FileSendDao;

import entities.ReceivedFile;
import entities.SentFile;

import logging.AppLog;

import repository.Repositories;

/**
 * Inserts a row built from a transfer record into the receive (type 0) or send file table.
 */
public final class CallLogTask implements Runnable{
    public final int $type;
    public final PhonebookDatabase db;
    public final TransferRecord callLog;

    public CallLogTask(PhonebookDatabase db, TransferRecord callLog, int jst)
    {
        $type = jst;
        this.db = db;
        this.callLog = callLog;
    }

    @Override
    public final void run()
    {
        switch($type)
        {
            case 0:
                TransferRecord atpOld =  this.callLog;
                PhonebookDatabase dbOld =  this.db;
                try
                {
                    ReceivedFile atp = new ReceivedFile();
                    atp.messageId = atpOld.messageId;
                    atp.filePath = atpOld.filePath;
                    atp.fileSize = (int) atpOld.fileSize;
                    atp.fileName = atpOld.fileName;
                    atp.peerId = atpOld.peerId;
                    atp.id = atpOld.id;
                    atp.mimeType = atpOld.mimeType;
                    // The timestamp is taken when the task runs, not from the record, so a queued
                    // task stamps its own run time.
                    atp.timestamp = (int) System.currentTimeMillis();

                    FileReceiveDao fileDao = (FileReceiveDao) Repositories.fileReceiveRepository(dbOld.context).dao;
                    long rowId = (Long) androidx.room.util.a_2.o( (z) fileDao.database, false, true, new InsertAction(5, fileDao, atp));
                    // The notifications sit inside the try, so they happen only when building and
                    // inserting the row threw nothing.
                    dbOld.notifyChange(PhonebookDatabase.GROUP_URI);
                    dbOld.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                }
                catch (Exception e)
                {
                    // Failures are logged and swallowed, so run never throws and no observer is
                    // told about a failed insert.
                    AppLog.logError(e);
                }
                break;

            // Unlike the receive branch, this one also copies groupId.
            default:
                PhonebookDatabase db = this.db;
                TransferRecord row = this.callLog;
                try
                {
                    SentFile rowToCreate = new SentFile();
                    rowToCreate.messageId = row.messageId;
                    rowToCreate.filePath = row.filePath;
                    rowToCreate.fileSize = (int) row.fileSize;
                    rowToCreate.fileName = row.fileName;
                    rowToCreate.peerId = row.peerId;
                    rowToCreate.groupId = row.groupId;
                    rowToCreate.id = row.id;
                    rowToCreate.mimeType = row.mimeType;
                    rowToCreate.timestamp = (int) System.currentTimeMillis();
                    FileSendDao callLogDb = (FileSendDao) Repositories.fileSendRepository(db.context).dao;
                    // Same insert path as the receive branch, using the send dao and its database.
                    long rowId = (Long) androidx.room.util.a_2.o( (z) callLogDb.database, false, true, new InsertAction(4, callLogDb, rowToCreate));
                    db.notifyChange(PhonebookDatabase.GROUP_URI);
                    db.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                }
                catch (Exception e)
                {
                    AppLog.logError(e);
                }
        }
    }
}
