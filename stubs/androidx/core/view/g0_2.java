// Stand-in for androidx.core (DifferentialMotionFlingController under its R8 name g0_2).
package androidx.core.view;

import androidx.core.widget.NestedScrollView;

public final class g0_2 {
    public g0_2(NestedScrollView view) {
    }
}
