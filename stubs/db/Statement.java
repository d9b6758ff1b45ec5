// Stand-in for androidx.sqlite (SQLiteStatement).
package db;

public interface Statement {
    void bindNull(int index);

    void bindText(int index, String value);

    void bindLong(int index, long value);

    boolean step();

    long getLong(int column);

    String getText(int column);

    boolean isNull(int column);

    void close();
}
