// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions.settings;

import com.google.firebase.sessions.b_2;

public class d_2 {
    public d_2(b_2 appInfo, Object context) {
    }
}
