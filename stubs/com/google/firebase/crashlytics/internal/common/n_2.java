// Stand-in for Firebase Crashlytics internals (firebase-crashlytics); plain: members used only.
package com.google.firebase.crashlytics.internal.common;

public class n_2 {
    // writes a crash marker; nothing is written here
    public void d(String sessionId, boolean fatal) {
    }
}
