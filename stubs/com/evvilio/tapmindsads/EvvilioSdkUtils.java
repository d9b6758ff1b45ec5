// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.tapmindsads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class EvvilioSdkUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isValidString(String s) { return s != null && !s.trim().isEmpty(); }

    public static int dpToPx(Context context, int dp) { return Math.round(dp * context.getResources().getDisplayMetrics().density); }

    public static int pxToDp(Context context, int px) { return Math.round(px / context.getResources().getDisplayMetrics().density); }

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }
}
