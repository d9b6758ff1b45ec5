// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// A reCAPTCHA config: a is the site key path.
public class zzaib {
    public String a;
}
