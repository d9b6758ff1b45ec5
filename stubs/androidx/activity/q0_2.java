// Stand-in for androidx.activity (SystemBarStyle under its R8 name q0_2: c = detectDarkMode).
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class q0_2 {
    public final int a;
    public final Function1<Resources, Boolean> c;

    public q0_2(int scrim, Function1<Resources, Boolean> detectDarkMode) {
        a = scrim;
        c = detectDarkMode;
    }
}
