// Stand-in for androidx.sqlite (SQLiteConnection under its R8 name; C0 = prepare).
package f4;

public interface a_2 {
    c_2 C0(String sql);
}
