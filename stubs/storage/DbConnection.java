// Stand-in for androidx.sqlite (SQLiteConnection).
package storage;

public interface DbConnection extends f4.a_2 {
    DbStatement prepare(String sql);
}
