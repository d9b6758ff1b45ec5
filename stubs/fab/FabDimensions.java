// Stand-in for Material Components ExtendedFloatingActionButton.Size, renamed: the size and
// padding an extended FAB takes in one of its states.
package fab;

import android.view.ViewGroup;

public interface FabDimensions {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
