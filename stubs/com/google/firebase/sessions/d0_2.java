// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions;

// Session data.
public class d0_2 {
    public d0_2(Object session, Object background, Object processes) {
    }
}
