// Stand-in for androidx.viewpager2 (ViewPager2): a FrameLayout with its current item under the R8 name d.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public int d;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
