// Stand-in for Material Components ViewUtils under its R8 name: h = show the soft keyboard.
package com.google.android.material.internal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class l0_2 {
    public static void h(View view, boolean useInsetsController) {
        if (useInsetsController && view.getWindowInsetsController() != null) {
            view.getWindowInsetsController().show(android.view.WindowInsets.Type.ime());
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, 1);
    }
}
