package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialer.ui.NumberViewRunnable;

/** The dial pad's number field: typed on by the pad's keys, so the soft keyboard stays hidden. */
public class NumberView extends EditText {
    public boolean longClicked;
    public final InputMethodManager inputMethodManager;

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        setShowSoftInputOnFocus(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        post(new NumberViewRunnable(this, 1));
        return handled;
    }
}
