// Stand-in for androidx.sqlite (SQLiteDriver).
package sqlitedriver;

public interface DatabaseDriver {
    DatabaseConnection openSqliteDatabase(String fileName);
}
