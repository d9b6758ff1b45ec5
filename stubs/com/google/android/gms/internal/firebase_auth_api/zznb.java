// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

// X25519 key agreement: the shared secret of a private key and a peer public key (raw bytes).
public interface zznb {
    byte[] a(byte[] privateKey, byte[] peerPublicKey) throws GeneralSecurityException;
}
