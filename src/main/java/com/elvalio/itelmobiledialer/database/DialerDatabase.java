package com.elvalio.itelmobiledialer.database;

import android.content.Context;

import androidx.room.z;

/**
 * The app's one local database (schema in app.database.schema.DatabaseSchema): call log, SMS,
 * presence, instant messages and groups, top-up and money-transfer history, inbox.
 */
public abstract class DialerDatabase extends z {
    private static DialerDatabase instance;
    private static Context owner;

    /** The database of this application; a new application (process) opens its own. */
    public static synchronized DialerDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            instance = new DialerDatabase_Impl(app);
            owner = app;
        }
        return instance;
    }
}
