// Stand-in for androidx.sqlite (SupportSQLiteOpenHelper).
package database;

public interface OpenHelper extends sqliteframework.OpenHelper {
}
