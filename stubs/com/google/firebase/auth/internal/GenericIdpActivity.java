// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth.internal;

import android.app.Activity;

// The identity-provider sign-in screen; it only closes.
public class GenericIdpActivity extends Activity {
    public static final String e = "GenericIdpActivity";

    // the sign-in link cannot be opened: close
    public void v() {
        finish();
    }
}
