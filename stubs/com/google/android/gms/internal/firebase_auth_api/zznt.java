// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.Provider;
import java.security.Security;

public final class zznt {
    // the Conscrypt provider, or null
    public static Provider a() {
        return Security.getProvider("Conscrypt");
    }
}
