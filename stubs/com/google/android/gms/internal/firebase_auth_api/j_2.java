// Stand-in for Firebase Auth internals (firebase-auth, its bundled phone-number metadata); plain.
package com.google.android.gms.internal.firebase_auth_api;

// A metadata source: a resource path prefix (kind 3: phone number metadata).
public final class j_2 {
    final String prefix;

    public j_2(String prefix, int kind) {
        this.prefix = prefix;
    }
}
