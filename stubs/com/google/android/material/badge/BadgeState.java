// Stand-in for Material Components: BadgeState, with the saved State fields under their R8 names.
package com.google.android.material.badge;

import java.util.Locale;

public final class BadgeState {
    public static final class State {
        public int a, i, k, l, m, q;
        public Integer b, c, d, e, f, g, h, s, u, v, w, x, y, z, A, B, C, E;
        public String j, o, p;
        public Locale n;
        public Boolean t, D;
    }
}
