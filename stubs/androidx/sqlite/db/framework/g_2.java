// Stand-in for androidx.sqlite (FrameworkSQLiteOpenHelper under its R8 name).
package androidx.sqlite.db.framework;

import android.content.Context;

import database.OpenHelperCallback;

public final class g_2 extends FrameworkSQLiteOpenHelper {
    public g_2(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        super(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }
}
