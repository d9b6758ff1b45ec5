// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

// HPKE KEM recipient: b decapsulates, zza is the KEM id.
public interface zzmi {
    byte[] b(byte[] encapsulatedKey, zzmk recipientKeyPair) throws GeneralSecurityException;

    byte[] zza() throws GeneralSecurityException;
}
