// Stand-in for Material Components MaterialButton, fields and methods under their R8 names:
// v = setIcon, E = icon padding applied by B(), d = shape helper, C/z = saved layout params/width.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class MaterialButton extends Button {
    public final Helper d = new Helper();
    public boolean D, F;
    public int E;
    public float z;
    public LinearLayout.LayoutParams C;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void v(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void B() {
        setCompoundDrawablePadding(E);
    }

    public final class Helper {
        public Shape a(boolean surface) {
            return new Shape();
        }
    }

    public final class Shape {
        public int shapeSize() {
            return Math.min(getWidth(), getHeight());
        }
    }
}
