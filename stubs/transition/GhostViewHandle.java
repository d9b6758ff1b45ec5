// Stand-in for androidx.transition (GhostView interface, under the package name R8 gave it here).
package transition;

import android.view.View;
import android.view.ViewGroup;

public interface GhostViewHandle {
    void reserve(ViewGroup viewGroup, View view);

    void setVisibility(int visibility);
}
