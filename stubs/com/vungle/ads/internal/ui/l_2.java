// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.ui;

public class l_2 {
    public static androidx.core.view.y2_2 a(l_2 l, android.view.View view, androidx.core.view.y2_2 insets) { return null; }
}
