// Stand-in for Material Components ExtendedFloatingActionButton.Size, renamed: the size,
// padding and layout params an extended FAB takes in one of its states.
package widget;

import android.view.ViewGroup;

public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createDefaultLayoutParams();
}
