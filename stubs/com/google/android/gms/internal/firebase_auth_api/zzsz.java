// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface zzsz {
    byte[] c(int outputLength, byte[] input) throws GeneralSecurityException;
}
