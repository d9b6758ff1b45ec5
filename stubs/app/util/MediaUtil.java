// Stand-in for media3's Util (R8-renamed as app.util.MediaUtil): SDK level and null-safe equality.
package app.util;

import android.os.Build;

import java.util.Objects;

public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
