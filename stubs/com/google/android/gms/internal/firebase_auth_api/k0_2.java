// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// The fallback X25519 (kind 11), on the default providers.
public final class k0_2 extends zznd {
    public k0_2(int kind) {
        super(null);
    }
}
