// Stand-in for androidx.appcompat (TooltipCompat helper under the R8 name z: r = setTooltipText).
package androidx.appcompat.app;

import android.view.View;

public final class z {
    private z() {
    }

    public static void r(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
