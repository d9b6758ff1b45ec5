// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// A phone sign-in response.
public class zzajo implements zzafi {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
}
