// Stand-in for Firebase Crashlytics internals (firebase-crashlytics); plain: members used only.
package com.google.firebase.crashlytics.internal.settings;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;

// The settings controller.
public class b_2 {
    public final Context a;
    public final Request b = new Request();
    public final Parser c = new Parser();
    public Object e;
    public final AtomicReference<a_2> h = new AtomicReference<>();
    public final AtomicReference<TaskCompletionSource<a_2>> i = new AtomicReference<>(new TaskCompletionSource<>());

    public b_2(Context context) {
        a = context;
    }

    // logSettings
    public static void d(String message, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message + json);
    }

    public static final class Request {
        // the instance identifier
        public Object g;
    }

    public static final class Parser {
        // parses settings: only the expiry is kept
        public a_2 D(JSONObject json) {
            return new a_2(json.optLong("expires_at", System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L), null, null, 0, 0, 0);
        }
    }
}
