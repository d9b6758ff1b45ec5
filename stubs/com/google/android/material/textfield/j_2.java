// Stand-in for the Material Components dropdown end icon under its R8 name: h = the field,
// m = popup showing, s = set the icon's checked state.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class j_2 {
    public AutoCompleteTextView h;
    public boolean m, checked;

    public void s(boolean checked) {
        this.checked = checked;
    }
}
