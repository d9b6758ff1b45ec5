// Stand-in for androidx.sqlite (SQLiteStatement under its R8 names: a bindLong, c bindNull,
// w bindText, A0 step, h0 getText).
package f4;

public interface c_2 {
    void a(int index, long value);

    void c(int index);

    void w(int index, String value);

    boolean A0();

    String h0(int column);

    boolean isNull(int column);

    long getLong(int column);

    void close();
}
