// Stand-in for Firebase concurrent internals (firebase-common); plain: members used only.
package com.google.firebase.concurrent;

import android.os.StrictMode;

// A thread factory's settings: priority and policy.
public class a_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        c = priority;
        d = policy;
    }
}
