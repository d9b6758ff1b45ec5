// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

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

    // getIdToken(true) for the user
    public Task<GetTokenResult> b(FirebaseUser user) {
        return Tasks.forResult(new GetTokenResult(user.getUid()));
    }
}
