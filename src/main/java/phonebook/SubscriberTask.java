/*
 * Runs one of five database jobs chosen by $type, using the single string field as its key. That
 * key is a comma-separated list of call-log ids, a subscriber id, a phone number, a group name or
 * a broadcast uid. Type 0 deletes call logs by id, 2 inserts a subscriber built from contact
 * lookups, and 1 and 3 run group actions on the subscriber and group tables. Any other value
 * deletes one broadcast. Each branch logs its exceptions instead of throwing and notifies the uri
 * of the table it touched, on success only, except the call-log branch, which always notifies.
 */
package phonebook;

import actions.InsertAction;

import android.content.Context;
import android.net.Uri;

import androidx.room.z;

import com.elvalio.itelmobiledialer.util.ContactLookup;

import dao.GroupDao;
import app.core.GroupDbAction;
import dao.SubscriberDao;

import entities.SubscriberEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import logging.AppLog;

import repository.Repositories;

/**
 * Background database work keyed by a single string (ids, numbers or names), selected by type.
 */
public final class SubscriberTask implements Runnable{
    public final int $type;
    public final PhonebookDatabase db;
    public final String subscriberId;

    public SubscriberTask(PhonebookDatabase db, String subscriberId, int jst)
    {
        $type = jst;
        this.db = db;
        this.subscriberId = subscriberId;
    }

    @Override
    public final void run()
    {
        switch($type)
        {
            case 0:
                String numberNew = this.subscriberId;
                // The call-log uri is captured before the try so the finally block can notify it
                // even when splitting or deleting fails.
                Uri wtfNew = PhonebookDatabase.CALL_LOG_URI;
                PhonebookDatabase dbNew = this.db;
                try
                {
                    // ids come as a comma separated list; malformed entries are skipped
                    List split = Arrays.asList(numberNew.split(","));
                    // Example: "3, x,,7" splits into "3", " x", "", "7". Trimming removes spaces,
                    // the length check skips the empty entry and the caught NumberFormatException
                    // skips "x", leaving [3, 7].
                    List idsList = new ArrayList();
                    Iterator iterator = split.iterator();
                    while(iterator.hasNext())
                    {
                        try
                        {
                            String idStr = ((String) iterator.next()).trim();
                            if(idStr.length() > 0)
                            {
                                idsList.add(Long.parseLong(idStr));
                            }
                        }
                        catch(NumberFormatException e)
                        {
                        }
                    }
                    // The debug log shows the raw input string and the value deleteByIds returns.
                    Object[] args = new Object[]{numberNew, Repositories.callLogRepository(dbNew.context).deleteByIds(idsList)};
                    AppLog.logger.debug("deleteCallLogByDelimitedIDs: ids=%s affected=%s", args);
                }
                catch( Exception e)
                {
                    AppLog.logError(e);
                }
                finally
                {
                    // A null input makes split throw NullPointerException, which the outer catch
                    // logs; this notification still runs.
                    dbNew.notifyChange(wtfNew);
                }
                break;

            case 1:
                String subscriberIdNew = this.subscriberId;
                PhonebookDatabase dbNew2 = this.db;
                try
                {
                    // Runs the group action with 6 on the subscriber table's database; case 3 uses
                    // 4 on the group table's database instead.
                    int status = (Integer) androidx.room.util.a_2.o( (z) ((SubscriberDao) Repositories.subscriberRepository(dbNew2.context).dao).database, false, true, new GroupDbAction(subscriberIdNew, 6));
                    dbNew2.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                }
                catch( Exception e)
                {
                    AppLog.logError(e);
                }
                break;

            case 2:
                String numberNew2 = this.subscriberId;
                PhonebookDatabase dbNew2_ = this.db;
                Context ctx = dbNew2_.context;
                try
                {

                    SubscriberEntity subs = new SubscriberEntity();
                    subs.number = numberNew2;
                    // The contact id from the lookup is narrowed to int before it is stored.
                    subs.contactId =(int) ContactLookup.getContactId(ctx, numberNew2);
                    String name = ContactLookup.getContactName(ctx, numberNew2);
                    // A number with no matching contact gets an empty name instead of null.
                    if(name == null)
                    {
                        name = "";
                    }
                    subs.name = name;
                    // Subscribers added this way get a single-space status and type 4.
                    subs.status = " ";
                    subs.photoUri = ContactLookup.getPhotoUri(ctx, numberNew2);
                    subs.type = 4;
                    // The repository is fetched with the same context the lookups used.
                    SubscriberDao o = (SubscriberDao) Repositories.subscriberRepository(ctx).dao;
                    long rowID = (Long) androidx.room.util.a_2.o( (z) o.database, false, true, new InsertAction(10, o, subs));
                    dbNew2_.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                    Object[] args_ = new Object[]{numberNew2};
                    AppLog.logger.debug("subsciber added  %s", args_);

                }
                catch( Exception e)
                {
                    AppLog.logError(e);
                }
                break;

            case 3:
                PhonebookDatabase dbSub = this.db;
                String groupName = this.subscriberId;
                try
                {
                    int status = (Integer) androidx.room.util.a_2.o( (z) ((GroupDao) Repositories.groupRepository(dbSub.context).dao).database, false, true, new GroupDbAction(groupName, 4));
                    // Only the group uri is notified, and only when the action threw nothing.
                    dbSub.notifyChange(PhonebookDatabase.GROUP_URI);
                }
                catch( Exception e)
                {
                    AppLog.logError(e);
                }
                break;

            default:

                PhonebookDatabase dbNew2Sub = this.db;
                String subscriberIdNew2Sub = this.subscriberId;
                try
                {
                    // The single uid is wrapped in a one-element immutable list, because the
                    // repository delete takes a list.
                    List groupUids = Collections.singletonList(subscriberIdNew2Sub);
                    Repositories.broadcastRepository(dbNew2Sub.context).delete(groupUids);
                    dbNew2Sub.notifyChange(PhonebookDatabase.BROADCAST_URI);
                }
                catch( Exception e)
                {
                    AppLog.logError(e);
                }
                break;
        }
    }
}
