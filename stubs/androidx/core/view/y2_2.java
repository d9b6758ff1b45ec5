// Stand-in for androidx.core (WindowInsetsCompat under its R8 name y2_2; a = impl, a/b/c/d() = bottom/left/right/top
// system window insets, f = replaceSystemWindowInsets).
package androidx.core.view;

import android.view.WindowInsets;

public final class y2_2 {
    public final Impl a;

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean r() {
            return insets.isConsumed();
        }
    }

    public y2_2(WindowInsets insets) {
        a = new Impl(insets);
    }

    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return a.insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return a.insets.getSystemWindowInsetRight();
    }

    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    public y2_2 f(int left, int top, int right, int bottom) {
        return new y2_2(a.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    WindowInsets toWindowInsets() {
        return a.insets;
    }
}
