package com.elvalio.itelmobiledialer.calllog;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import loadercontent.DataLoader;

import phonebook.PhonebookDatabase;

/** Loads the `log` table, newest first, and reloads when CALL_LOG_URI changes. */
public final class CallLogLoader extends DataLoader {
    private final CallLogFragment fragment;
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();

    public CallLogLoader(CallLogFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public Object loadInBackground() {
        Cursor cursor = PhonebookDatabase.getInstance(context).database.query(
                RoomSQLiteQuery.acquire("SELECT _id, number, type, date, duration FROM log ORDER BY date DESC", 0));
        cursor.getCount();
        cursor.setNotificationUri(context.getContentResolver(), PhonebookDatabase.CALL_LOG_URI);
        cursor.registerContentObserver(observer);
        return cursor;
    }

    @Override
    public void deliverResult(Object data) {
        fragment.cursor = (Cursor) data;
        super.deliverResult(data);
    }
}
