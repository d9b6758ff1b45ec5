// Stand-in for androidx.media3 (an API 29 helper under its R8 name: a = setAllowedCapturePolicy): plain, only the members the app's merged classes use.
package androidx.media3.common;

import android.media.AudioAttributes;

public final class c_2 {
    private c_2() {
    }

    public static void a(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
