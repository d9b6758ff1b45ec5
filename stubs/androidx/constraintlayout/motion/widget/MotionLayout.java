// Stand-in for androidx.constraintlayout (MotionLayout): a FrameLayout holding its transition progress.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MotionLayout extends FrameLayout {
    float progress;

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void C(float progress) {
        this.progress = progress;
        requestLayout();
    }
}
