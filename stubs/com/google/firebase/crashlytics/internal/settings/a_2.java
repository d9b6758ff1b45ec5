// Stand-in for Firebase Crashlytics internals (firebase-crashlytics); plain: members used only.
package com.google.firebase.crashlytics.internal.settings;

// Settings: c is the expiry time in ms.
public class a_2 {
    public final long c;

    public a_2(long expiresAtMillis, Object session, Object features, double uploadRate, double backoffBase, int backoffStepSeconds) {
        c = expiresAtMillis;
    }
}
