// Stand-in for an R8-renamed library class that keeps recent ids in DataStore sets: the keys and set look-ups CallerMessageAction uses.
package app.store;

import androidx.datastore.preferences.core.b_2;
import androidx.datastore.preferences.core.d_2;
import androidx.datastore.preferences.core.e_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RecentIdStore {
    public static final e_2 lastIdKey = d_2.f("last_id");
    public static final e_2 countKey = d_2.f("id_count");

    /** The key of the stored set that holds the id, or null. */
    public static e_2 findKey(b_2 prefs, String id) {
        for (Object o : prefs.a().entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(id)) {
                return (e_2) entry.getKey();
            }
        }
        return null;
    }

    /** Takes the id out of the set that holds it. */
    public static void remove(b_2 prefs, String id) {
        e_2 key = findKey(prefs, id);
        if (key != null) {
            Set<Object> set = new HashSet<>((Set<?>) prefs.a().get(key));
            set.remove(id);
            prefs.f(key, set);
        }
    }
}
