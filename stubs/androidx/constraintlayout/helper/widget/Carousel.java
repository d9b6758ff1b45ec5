// Stand-in for androidx.constraintlayout (Carousel helper): its MotionLayout and current index, under R8 names.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel extends View {
    public MotionLayout n;
    public int m;

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
