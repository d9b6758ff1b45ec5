// Stand-in for androidx.appcompat (Toolbar) over android.widget.Toolbar; R8 names: G = menu host, I = action bar
// menu callback, s = isOverflowMenuShowing.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.appcompat.app.r0_2;

public class Toolbar extends android.widget.Toolbar {
    public static final class MenuHost {
        public boolean a(MenuItem item) {
            return false;
        }
    }

    public static final class ActionBarCallback {
        public final r0_2 a;

        public ActionBarCallback(r0_2 actionBar) {
            a = actionBar;
        }
    }

    public final MenuHost G = new MenuHost();
    public ActionBarCallback I;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean s() {
        return isOverflowMenuShowing();
    }
}
