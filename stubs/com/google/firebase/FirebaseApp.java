// Stand-in for Firebase common (firebase-common).
package com.google.firebase;

import android.content.Context;
import java.util.HashMap;

public class FirebaseApp extends g_2 {
    private static final HashMap<String, FirebaseApp> APPS = new HashMap<>();

    private FirebaseApp(Context context, String name) {
        super(context, name);
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. ");
        return app;
    }
}
