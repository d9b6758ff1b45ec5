// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {}

    // checkNotEmpty
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    // checkNotNull
    public static <T> T h(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
