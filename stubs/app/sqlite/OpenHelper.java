// Stand-in for androidx.sqlite (SupportSQLiteOpenHelper).
package app.sqlite;

public interface OpenHelper extends sqliteframework.OpenHelper {
}
