// Stand-in for Pangle's video controller accessors (R8-renamed into app.media): plain, holds no player.
package app.media;

import android.os.Handler;

public class VideoController {
    public static void ensureInitialized(Object controller) {
    }

    public static Handler getHandler(Object controller) {
        return null;
    }

    public static Object getPlayer(Object controller) {
        return null;
    }

    public static void setProgress(Object controller, long position) {
    }

    public static void onProgressTick(Object controller) {
    }

    public static void setMuted(Object controller, boolean muted) {
    }

    public boolean isReleased() {
        return true;
    }
}
