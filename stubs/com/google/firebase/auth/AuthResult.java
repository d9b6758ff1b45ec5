// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
