// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// A response callback: v on success, zza on failure.
public interface zzaga {
    void zza(String error);

    void v(zzafi result);
}
