// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions.settings;

import com.google.firebase.sessions.u0_2;

public class k_2 {
    public k_2(Object context, u0_2 appInfo, Object dataStore) {
    }
}
