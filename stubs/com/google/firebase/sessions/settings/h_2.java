// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions.settings;

public class h_2 {
    public static final h_2 a = new h_2();
}
