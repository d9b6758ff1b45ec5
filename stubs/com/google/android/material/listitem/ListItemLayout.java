// Stand-in for Material Components ListItemLayout.
package com.google.android.material.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ListItemLayout extends FrameLayout {
    public ListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
