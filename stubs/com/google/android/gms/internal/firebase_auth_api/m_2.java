// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseException;

// A verification callback.
public class m_2 {
    public void d(FirebaseException e) {
    }
}
