// Stand-in for androidx.activity (EdgeToEdge implementation under its R8 name y_2: b = setUp).
package androidx.activity;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public class y_2 {
    public void b(q0_2 statusBarStyle, q0_2 navigationBarStyle, Window window, View view, boolean statusBarDark,
                  boolean navigationBarDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.a);
        window.setNavigationBarColor(navigationBarStyle.a);
        int flags = view.getSystemUiVisibility();
        flags = statusBarDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        view.setSystemUiVisibility(flags);
    }
}
