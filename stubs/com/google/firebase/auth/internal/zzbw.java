// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseException;

public class zzbw extends FirebaseException {
    public zzbw(String message) {
        super(message);
    }
}
