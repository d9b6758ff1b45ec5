// Stand-in for androidx.core (ViewCompat insets helpers under the R8 name g1_2: j = onApplyWindowInsets,
// b = dispatchApplyWindowInsets).
package androidx.core.view;

import android.view.View;

public final class g1_2 {
    private g1_2() {
    }

    public static y2_2 j(View view, y2_2 insets) {
        return new y2_2(view.onApplyWindowInsets(insets.toWindowInsets()));
    }

    public static y2_2 b(View view, y2_2 insets) {
        return new y2_2(view.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }
}
