// Stand-in for androidx.core (ContextCompat under its R8 name c_2: a = checkSelfPermission).
package androidx.core.content;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
