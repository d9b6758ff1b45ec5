// Stand-in for androidx.datastore.preferences (Preferences.Key under its R8 name; a = the key's name).
package androidx.datastore.preferences.core;

public final class e_2 {
    public final String a;

    public e_2(String name) {
        a = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
