/*
 * Loads every row of the notification table, newest date first, as a Cursor in the background. The
 * query runs on the Room database behind the notification repository; if it fails, the error is
 * logged and null is returned. A cursor that is obtained is passed to observeCursor with the
 * phonebook database's content URI before it is returned.
 */
package app.dialer.ui2;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import androidx.room.RoomDatabase;
import app.dialer.ui.BaseCursorLoader;
import dao.NotificationDao;
import phonebook.PhonebookDatabase;
import logging.AppLog;
import repository.Repositories;

public final class NotificationCursorLoader extends BaseCursorLoader
{
	@Override
	public final Object loadInBackground()
	{
		Cursor notificationCursor = null;
		try
		{
			PhonebookDatabase database = PhonebookDatabase.getInstance(context);
			try
			{
				NotificationDao dao = (NotificationDao) Repositories.notificationRepository(database.context).dao;
				androidx.room.g0_2 query = androidx.room.g0_2.b(0, "SELECT * FROM notification ORDER BY date DESC");
				RoomDatabase roomDatabase = (RoomDatabase) dao.database;
				notificationCursor = roomDatabase.query(query);
			}
			catch (Exception e)
			{
				// Every failure inside the query, SQL errors included, is caught and logged here,
				// so the outer SQLException handler covers only getting the database instance.
				AppLog.error(e);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		if(notificationCursor != null)
		{
			observeCursor(notificationCursor, PhonebookDatabase.CONTENT_URI);
			AppLog.logger.info("count:  %s", notificationCursor.getCount());
		}
		// May be null when the query failed, and callers must handle that.
		return notificationCursor;
	}
	
	public NotificationCursorLoader(Context context) {
		super(context);
	}
}
