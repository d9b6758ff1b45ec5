// Stand-in for Material Components BottomSheetDragHandleView: e = the sheet's behavior,
// c() = a tap toggles the sheet between collapsed and expanded.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BottomSheetDragHandleView extends ImageView {
    public BottomSheetBehavior e;

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean c() {
        if (e == null) return false;
        e.O(e.P == 4 ? 3 : 4);
        return true;
    }
}
