// Stand-in for androidx.sqlite (SQLiteStatement).
package storage;

public interface DbStatement extends db.Statement {
}
