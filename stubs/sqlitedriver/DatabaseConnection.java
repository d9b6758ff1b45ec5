// Stand-in for androidx.sqlite (SQLiteConnection as the driver returns it).
package sqlitedriver;

public interface DatabaseConnection extends f4.a_2 {
}
