// Stand-in for Material Components ExtendedFloatingActionButton: a0/b0 = saved start/end
// padding, h0 = the layout height setting (-1 match, -2 or 0 wrap).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {
    public int a0, b0, h0;

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        a0 = getPaddingStart();
        b0 = getPaddingEnd();
    }

    @Override
    public void setLayoutParams(android.view.ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        h0 = params.height;
    }
}
