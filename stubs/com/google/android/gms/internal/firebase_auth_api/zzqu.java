// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zzqu {
    public static final Charset a = StandardCharsets.UTF_8;
}
