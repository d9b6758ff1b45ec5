// Stand-in for androidx.sqlite (SupportSQLiteOpenHelper.Callback).
package app.sqlite;

public abstract class OpenHelperCallback extends database.OpenHelperCallback {
    protected OpenHelperCallback(int version) {
        super(version);
    }
}
