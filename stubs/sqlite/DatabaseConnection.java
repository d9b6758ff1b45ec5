// Stand-in for androidx.sqlite (SQLiteConnection).
package sqlite;

public interface DatabaseConnection extends f4.a_2 {
}
