// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions;

public class e0_2 {
    public final Generator a = new Generator();

    public static final class Generator {
        // a new session after the given one
        public Object a(Object previous) {
            return null;
        }
    }
}
