// Stand-in for Firebase common (firebase-common).
package com.google.firebase;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

// FirebaseApp under its R8 name; every app is a FirebaseApp.
public class g_2 {
    public final Context a;
    final String name;
    private final Map<Class<?>, Object> components = new HashMap<>();

    g_2(Context context, String name) {
        a = context;
        this.name = name;
    }

    // checkNotDeleted
    public void a() {
    }

    // getPersistenceKey
    public String f() {
        return name;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
