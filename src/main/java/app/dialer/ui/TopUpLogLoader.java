/*
 * Background cursor loader whose query is chosen by loaderId. Id 0 reads presence rows from the
 * session's topUpLogDb. Id 1 reads the top-up log, newest first. Any other id reads the
 * money-transfer log. Each path casts owner to a different type, so the id must match the owner
 * passed in. A non-null cursor is counted and then registered through observeCursor under its
 * matching source.
 */
package app.dialer.ui;

import android.database.Cursor;
import android.database.SQLException;

import androidx.fragment.app.FragmentActivity;
import androidx.room.g0_2;
import androidx.room.z;

import com.elvalio.itelmobiledialer.topup.TopUpLogReportActivity;

import dao.TopUpLogDao;

import loadmanager.LoadCallbacks;

import logging.AppLog;

import moneytransfer.MoneyTransferLogFragment;

import phonebook.PhonebookDatabase;

import repository.Repositories;

public final class TopUpLogLoader extends BaseCursorLoader {

	public final LoadCallbacks owner;
	public final int loaderId;

	public TopUpLogLoader(LoadCallbacks loaderCallbacks, FragmentActivity activity, int loaderId) {
		super(activity);
		this.loaderId = loaderId;
		owner = loaderCallbacks;
	}

	@Override
	public Object loadInBackground() {
		Cursor cursor;
		switch (loaderId) {
			case 0: {
				try {
					// owner must be a GhostViewWrapper whose target is a DialerSessionState.
					cursor = ((DialerSessionState) ((GhostViewWrapper) owner).target).topUpLogDb.queryPresence();
				} catch (SQLException e) {
					e.printStackTrace();
					cursor = null;
				}
				if (cursor != null) {
					// Calling getCount makes the cursor run its query and fill its window here on
					// the background thread instead of later on the UI thread.
					cursor.getCount();
					observeCursor(cursor, PhonebookDatabase.PRESENCE_SOURCE);
				}
				return cursor;
			}
			case 1: {
				TopUpLogReportActivity activity = (TopUpLogReportActivity) owner;
				try {
					PhonebookDatabase database = PhonebookDatabase.getInstance(context);
					try {
						TopUpLogDao dao = (TopUpLogDao) Repositories.topUpLogRepository(database.context).dao;
						g0_2 query = g0_2.b(1,
								"SELECT _id, topupid, number, amount, status, date FROM topuplog ORDER BY date DESC LIMIT ?");
						// Binding Integer.MAX_VALUE to the LIMIT placeholder returns every row.
						query.a(1, Integer.MAX_VALUE);
						cursor = ((z) dao.database).q(query);
					} catch (Exception e) {
						AppLog.error(e);
						cursor = null;
					}
					// Stored on the activity even when null, so an earlier cursor is replaced.
					activity.topUpCursor = cursor;
				} catch (SQLException e) {
					e.printStackTrace();
				}
				if (activity.topUpCursor != null) {
					activity.topUpCursor.getCount();
					observeCursor(activity.topUpCursor, PhonebookDatabase.TOP_UP_LOG_SOURCE);
				}
				return activity.topUpCursor;
			}
			default: {
				try {
					cursor = PhonebookDatabase
							.getInstance(((MoneyTransferLogFragment) owner).getActivity())
							.queryMoneyTransferLog();
				} catch (SQLException e) {
					e.printStackTrace();
					cursor = null;
				}
				if (cursor != null) {
					cursor.getCount();
					observeCursor(cursor, PhonebookDatabase.MONEY_TRANSFER_LOG_SOURCE);
				}
				return cursor;
			}
		}
	}
}
