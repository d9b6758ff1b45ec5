// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

public final class z0_2 {
    // isNullOrEmpty
    public static boolean v(String s) {
        return s == null || s.isEmpty();
    }
}
