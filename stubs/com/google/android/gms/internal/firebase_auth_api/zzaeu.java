// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthCredential;

public class zzaeu {
    // reports a failure status with a credential
    public void d(Status status, PhoneAuthCredential credential) {
    }
}
