// Stand-in for Firebase Crashlytics internals (firebase-crashlytics); plain: members used only.
package com.google.firebase.crashlytics.internal.common;

// The installation id provider.
public class y_2 {
    private final Ids ids = new Ids(null);

    public Ids c() {
        return ids;
    }

    public static final class Ids {
        public final String a;

        Ids(String crashlyticsInstallId) {
            a = crashlyticsInstallId;
        }
    }
}
