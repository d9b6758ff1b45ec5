// Stand-in for androidx.datastore.preferences (MutablePreferences under its R8 name): a = asMap, d = remove, e/f = set.
package androidx.datastore.preferences.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class b_2 {
    private final Map<e_2, Object> map = new LinkedHashMap<>();

    @SuppressWarnings("rawtypes")
    public Map a() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public void d(e_2 key) {
        map.remove(key);
    }

    public void e(e_2 key, Object value) {
        f(key, value);
    }

    public void f(e_2 key, Object value) {
        if (value == null) map.remove(key);
        else map.put(key, value instanceof Set ? Collections.unmodifiableSet((Set<?>) value) : value);
    }
}
