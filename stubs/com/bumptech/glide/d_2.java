// Stand-in for a Glide-named R8 bag: p = a preferences value or a default (androidx.datastore),
// c = clone an object through its public clone() (Apache HttpClient CloneUtils).
package com.bumptech.glide;

import androidx.datastore.preferences.core.b_2;
import androidx.datastore.preferences.core.e_2;

public class d_2 {
    public static Object p(b_2 prefs, e_2 key, Object defaultValue) {
        Object value = prefs.a().get(key);
        return value != null ? value : defaultValue;
    }

    public static Object c(Object obj) throws CloneNotSupportedException {
        if (obj == null) return null;
        if (!(obj instanceof Cloneable)) throw new CloneNotSupportedException();
        try {
            return obj.getClass().getMethod("clone").invoke(obj);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof CloneNotSupportedException) throw (CloneNotSupportedException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }
}
