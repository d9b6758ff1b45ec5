// Stand-in for a Material Components end-icon delegate under its R8 name: d = the icon view.
package com.google.android.material.textfield;

import android.widget.ImageButton;

public class v_2 {
    public ImageButton d;
}
