// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions;

public class n_2 {
    // builds the sessions data store; none is kept by this stand-in
    public static Object a(Object settings, Object handler, Object context, m_2 dependencies) {
        return null;
    }
}
