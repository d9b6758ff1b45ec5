/*
 * Builds a group entity from the constructor arguments, inserts it through the group dao, notifies
 * the group uri and logs the creation. Any exception is logged instead of thrown, and then no
 * notification is sent.
 */
package phonebook;

import actions.InsertAction;

import androidx.room.z;

import dao.GroupDao;

import entities.GroupEntity;

import logging.AppLog;

import repository.Repositories;

/**
 * Inserts a group row and notifies the group uri.
 */
public final class GroupAddTask implements Runnable
{
    public final PhonebookDatabase db;
    public final String groupName;
    public final String createdAt;
    public final String wtf;
    public final int groupTitle;

    public GroupAddTask(PhonebookDatabase db, String groupName, String createdAt, String wtf, int groupTitle)
    {
        this.db = db;
        this.groupName = groupName;
        this.createdAt = createdAt;
        this.wtf = wtf;
        this.groupTitle = groupTitle;
    }

    @Override
    public final void run()
    {
        String groupNameNew = this.groupName;
        Object[] oArr = new Object[1];
        String createdAtNew = this.createdAt;
        String wtfNew = this.wtf;
        int groupTitleNew = this.groupTitle;
        PhonebookDatabase dbNew = this.db;
        try
        {
            GroupEntity group = new GroupEntity();
            group.groupName = groupNameNew;
            group.createdAt = createdAtNew;
            // The log argument array holds createdAt, so the debug line shows the creation value
            // rather than the group name.
            oArr[0] = createdAtNew;
            // wtf is stored as the description and groupTitle as the integer group type.
            group.description = wtfNew;
            group.groupType = groupTitleNew;
            // Every new group starts with status 1.
            group.status = 1;
            GroupDao groupDao = (GroupDao) Repositories.groupRepository(dbNew.context).dao;
            long rowId = (Long) androidx.room.util.a_2.o( (z) groupDao.database, false, true, new InsertAction(3, groupDao, group));
            dbNew.notifyChange(PhonebookDatabase.GROUP_URI);
            AppLog.logger.debug("group added  %s", oArr);
        }
        catch(Exception e)
        {
            AppLog.logError(e);
        }
    }
}
