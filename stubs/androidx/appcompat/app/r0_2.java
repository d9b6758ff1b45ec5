// Stand-in for androidx.appcompat (ToolbarActionBar under its R8 name r0_2: a = toolbar wrapper, b = window callback).
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class r0_2 {
    public static final class ToolbarWrapper {
        public final Toolbar a;

        public ToolbarWrapper(Toolbar toolbar) {
            a = toolbar;
        }
    }

    public final ToolbarWrapper a;
    public final Window.Callback b;

    public r0_2(Toolbar toolbar, Window.Callback callback) {
        a = new ToolbarWrapper(toolbar);
        b = callback;
    }
}
