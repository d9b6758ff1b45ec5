// Stand-in for androidx.core (OnApplyWindowInsetsListener under its R8 name c0_2; o = onApplyWindowInsets).
package androidx.core.view;

import android.view.View;

public interface c0_2 {
    y2_2 o(View view, y2_2 insets);
}
