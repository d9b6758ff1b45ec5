// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// A single-character matcher.
public final class q1 {
    final char c;

    public q1(char c) {
        this.c = c;
    }
}
