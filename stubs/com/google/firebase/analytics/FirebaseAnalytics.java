// Stand-in for Firebase Analytics (firebase-analytics, play-services-measurement).
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.zzez;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final zzez a = new zzez();

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setUserProperty(String name, String value) {
        a.c(() -> {
            if (value == null) a.userProperties.remove(name);
            else a.userProperties.put(name, value);
        });
    }
}
