// Stand-in for androidx.datastore.preferences (PreferencesKeys under its R8 name; f = stringSetKey).
package androidx.datastore.preferences.core;

public final class d_2 {
    private d_2() {
    }

    public static e_2 f(String name) {
        return new e_2(name);
    }
}
