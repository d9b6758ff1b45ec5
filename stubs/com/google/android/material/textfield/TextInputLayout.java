// Stand-in for Material Components TextInputLayout: e = the frame holding the EditText,
// o = setError (shows the text under the field; null hides it).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout e;
    private TextView error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        e = new FrameLayout(context);
        super.addView(e, -1, new LayoutParams(-1, -2));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) e.addView(child, new FrameLayout.LayoutParams(params));
        else super.addView(child, index, params);
    }

    public void o(CharSequence text) {
        if (error == null) {
            error = new TextView(getContext());
            error.setTextColor(0xFFB00020);
            super.addView(error, -1, new LayoutParams(-1, -2));
        }
        error.setText(text);
        error.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
