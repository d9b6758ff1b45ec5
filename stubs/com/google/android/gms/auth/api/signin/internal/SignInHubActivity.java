// Stand-in for Google Play services auth (play-services-auth); sign-in services are not rebuilt.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int f;
    public Intent g;
}
