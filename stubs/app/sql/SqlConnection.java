// Stand-in for androidx.sqlite (SQLiteConnection).
package app.sql;

public interface SqlConnection extends f4.a_2 {
    SqlStatement prepare(String sql);
}
