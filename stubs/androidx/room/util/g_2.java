// Stand-in for androidx.room (TableInfo under its R8 name).
package androidx.room.util;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class g_2 {
    public final String name;
    public final Map<String, d_2> columns;
    public final Set<?> foreignKeys;

    public g_2(String name, Map<String, d_2> columns, Set<?> foreignKeys, Set<?> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof g_2)) {
            return false;
        }
        g_2 t = (g_2) o;
        return name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + "}";
    }
}
