// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

// A splitter on one character.
public final class zzt {
    private final char separator;

    public zzt(zzw settings) {
        separator = settings.a.c;
    }

    public List<String> b(CharSequence s) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == separator) {
                parts.add(s.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(s.subSequence(start, s.length()).toString());
        return parts;
    }
}
