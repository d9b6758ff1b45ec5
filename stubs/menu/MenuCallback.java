// Stand-in for androidx.appcompat (MenuBuilder.Callback, under the package name R8 gave it here).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean dispatchMenuItem(MenuModel menu, MenuItem item);

    void onMenuOpened(MenuModel menu);
}
