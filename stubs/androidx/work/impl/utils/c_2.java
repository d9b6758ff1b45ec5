// Stand-in for androidx.work (CancelWorkRunnable under its R8 name): plain.
package androidx.work.impl.utils;

import androidx.work.impl.p_2;

public final class c_2 {
    private c_2() {
    }

    public static void a(p_2 workManager, String workSpecId) {
    }
}
