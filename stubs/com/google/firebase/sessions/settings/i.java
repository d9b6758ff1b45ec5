// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions.settings;

public class i {
    public i(l_2 local, l_2 remote) {
    }
}
