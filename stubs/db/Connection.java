// Stand-in for androidx.sqlite (SQLiteConnection).
package db;

public interface Connection extends f4.a_2 {
    Statement prepare(String sql);
}
