// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    // The signed-in user; no sign-in service is rebuilt, so it stays null unless a test sets it.
    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    // A credential with a code signs its number in; an empty code fails.
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String code = credential.getSmsCode();
        if (code == null || code.isEmpty()) return Tasks.forException(new FirebaseException("The SMS code is invalid."));
        f = new FirebaseUser("uid-" + credential.phoneNumber, credential.phoneNumber);
        AuthResult result = () -> f;
        return Tasks.forResult(result);
    }

    // getIdToken(true) for the user
    public Task<GetTokenResult> b(FirebaseUser user) {
        return Tasks.forResult(new GetTokenResult(user.getUid()));
    }
}
