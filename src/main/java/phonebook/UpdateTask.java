/*
 * Runs a status update action on the status table's database for one type and status, then
 * notifies the status uri. Exceptions are logged, and the notification is skipped on failure.
 */
package phonebook;

import androidx.room.z;

import dao.StatusDao;
import app.core.StatusUpdateAction;

import logging.AppLog;

import repository.Repositories;

/**
 * Applies a status update for the given type and notifies the status uri.
 */
public final class UpdateTask implements Runnable
{
    public final PhonebookDatabase db;
    public final int type;
    public final int status;

    public UpdateTask(PhonebookDatabase db, int type, int differentStatus)
    {
        this.db = db;
        this.type = type;
        this.status = differentStatus;
    }

    @Override
    public final void run()
    {
        PhonebookDatabase dbNew = this.db;
        int typeNew = this.type;
        int diffStatusNew = this.status;
        try
        {

            StatusDao statusDao = (StatusDao) Repositories.statusRepository(dbNew.context).dao;
            // The status goes first and the type second, the reverse of the constructor's order,
            // with 0 as the third argument.
            StatusUpdateAction updateAction = new StatusUpdateAction( diffStatusNew, typeNew, 0);

            int count = (Integer) androidx.room.util.a_2.o( (z) statusDao.database, false, true, updateAction);
            dbNew.notifyChange(PhonebookDatabase.STATUS_URI);
        }
        catch(Exception e)
        {
            AppLog.logError(e);
        }
    }
}
