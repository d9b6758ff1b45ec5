// Stand-in for Firebase Crashlytics internals (firebase-crashlytics); plain: members used only.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

public final class f_2 {
    // getResourcesIdentifier
    public static int e(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    // closeOrLog
    public static void b(Closeable c, String message) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
