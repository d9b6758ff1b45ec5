package com.elvalio.itelmobiledialer.database;

import android.content.Context;

import app.database.schema.DatabaseSchema;

public final class DialerDatabase_Impl extends DialerDatabase {
    DialerDatabase_Impl(Context context) {
        init(context, "dialer.db", new DatabaseSchema(this));
    }
}
