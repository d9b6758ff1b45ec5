// Stand-in for the Material Components clear-text end icon under its R8 name: s = show or hide.
package com.google.android.material.textfield;

public class c_2 {
    public boolean visible;

    public void s(boolean visible) {
        this.visible = visible;
    }
}
