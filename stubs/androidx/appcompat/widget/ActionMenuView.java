// Stand-in for androidx.appcompat (ActionMenuView; R8 names: A = item click listener, v = menu callback).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import menu.MenuCallback;

public class ActionMenuView extends android.widget.ActionMenuView {
    public static class ItemClickListener {
        public Object target;
    }

    public ItemClickListener A;
    public MenuCallback v;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
