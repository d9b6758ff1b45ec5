// Stand-in for androidx.appcompat (MenuBuilder, under the package name R8 gave it here): only the menu type.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
}
