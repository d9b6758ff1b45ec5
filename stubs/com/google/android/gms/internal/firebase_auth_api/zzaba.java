// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// The auth backend; no request is sent by this stand-in.
public class zzaba {
    public void b(zzaia request, Object a, String providerId, String b, Object c, zzaeu callback, Object d) {
    }
}
