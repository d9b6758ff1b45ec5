// Stand-in for androidx.room (TableInfo.Column under its R8 name).
package androidx.room.util;

import java.util.Locale;
import java.util.Objects;

public final class d_2 {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;

    public d_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type == null ? "" : type.toUpperCase(Locale.ROOT);
        this.defaultValue = defaultValue;
        this.notNull = notNull;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 c = (d_2) o;
        return primaryKeyPosition == c.primaryKeyPosition && name.equals(c.name) && type.equals(c.type)
                && notNull == c.notNull && Objects.equals(defaultValue, c.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
