// Stand-in for androidx.core (ViewCompat under its R8 name x0_2: c = setOnApplyWindowInsetsListener).
package androidx.core.view;

import android.view.View;

public final class x0_2 {
    private x0_2() {
    }

    public static void c(View view, c0_2 listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.o(v, new y2_2(insets)).toWindowInsets());
    }
}
