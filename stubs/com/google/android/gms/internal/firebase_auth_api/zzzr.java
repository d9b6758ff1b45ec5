// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import javax.crypto.Mac;

// The MAC engine factory.
public final class zzzr {
    public static final zzzr c = new zzzr();
    public final Engine a = new Engine();

    public static final class Engine {
        public Object zza_4(String algorithm) throws GeneralSecurityException {
            return Mac.getInstance(algorithm);
        }
    }
}
