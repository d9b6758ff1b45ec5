// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions;

import android.content.Context;

public class m_2 {
    public m_2(Context context, int kind) {
    }
}
