// Stand-in for androidx.media3 (MimeTypes under its R8 name: f = isImage, h = isVideo, i = normalizeMimeType): plain, only the members the app's merged classes use.
package androidx.media3.common;

import java.util.Locale;

public final class c0_2 {
    private c0_2() {
    }

    public static boolean f(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean h(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static String i(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
