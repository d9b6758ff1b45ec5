// Stand-in for androidx.media3 (an API 32 helper under its R8 name: a = setSpatializationBehavior): plain, only the members the app's merged classes use.
package androidx.media3.common;

import android.media.AudioAttributes;

public final class d_2 {
    private d_2() {
    }

    public static void a(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
