// Stand-in for androidx.sqlite (SQLiteStatement).
package app.sql;

public interface SqlStatement extends db.Statement {
}
