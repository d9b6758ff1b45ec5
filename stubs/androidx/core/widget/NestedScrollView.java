// Stand-in for androidx.core (NestedScrollView over android.widget.ScrollView; R8 names: d = scroller,
// h = fling, k = vertical scroll factor).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public final OverScroller d;

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = new OverScroller(context);
    }

    public void h(int velocityY) {
        fling(velocityY);
    }

    public float k() {
        return ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
    }
}
