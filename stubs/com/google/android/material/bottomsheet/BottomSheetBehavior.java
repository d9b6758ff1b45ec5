// Stand-in for Material Components BottomSheetBehavior: J = hideable, P = state
// (2 settling, 3 expanded, 4 collapsed, 5 hidden), Q = drag helper, O = setState.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public class BottomSheetBehavior {
    public boolean J;
    public int P = 4;
    public DragHelper Q;

    public void O(int state) {
        if (state == 5 && !J) throw new IllegalArgumentException("Cannot set state: " + state);
        P(state);
    }

    public void P(int state) {
        P = state;
    }
}
