// Stand-in for androidx.sqlite (FrameworkSQLiteOpenHelper) over android.database.sqlite.SQLiteOpenHelper.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import database.OpenHelperCallback;

import java.io.File;

public class FrameworkSQLiteOpenHelper implements database.OpenHelper, app.sqlite.OpenHelper {
    private final String name;
    private final SQLiteOpenHelper helper;

    public FrameworkSQLiteOpenHelper(Context context, String name, OpenHelperCallback callback,
                                     boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.name = name;
        String path = name != null && useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getPath() : name;
        helper = new SQLiteOpenHelper(context, path, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(db);
            }
        };
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
