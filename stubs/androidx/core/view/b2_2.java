// Stand-in for androidx.core (WindowInsetsAnimationCompat.BoundsCompat helpers under the R8 name b2_2:
// g = lower bound, f = upper bound).
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class b2_2 {
    private b2_2() {
    }

    public static Insets g(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getLowerBound();
    }

    public static Insets f(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getUpperBound();
    }
}
