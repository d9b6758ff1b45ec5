// Stand-in for Firebase Crashlytics internals (firebase-crashlytics); plain: members used only.
package com.google.firebase.crashlytics.internal.common;

import java.util.Comparator;

// A comparator of the library's kinds; none orders by a key this stand-in knows, so order is kept.
public final class h_2 implements Comparator<Object> {
    public h_2(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
