// Stand-in for AndroidX core's AccessibilityViewCommand (R8-renamed; ViewPager2's page command).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean moveToPreviousPage(View view);
}
