// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions;

public class m0_2 {
    public m0_2(u0_2 appInfo, v0_2 sessionGenerator) {
    }
}
