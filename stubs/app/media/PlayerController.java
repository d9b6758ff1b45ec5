// Stand-in for Pangle's video player state accessors (R8-renamed into app.media): plain, holds no player.
package app.media;

import android.os.Handler;

public final class PlayerController {
    public static Object getPlayer(Object c) {
        return null;
    }

    public static Handler getHandler(Object c) {
        return null;
    }

    public static long getLastPosition(Object c) {
        return Long.MIN_VALUE;
    }

    public static void setLastPosition(Object c, long position) {
    }

    public static boolean isBuffering(Object c) {
        return false;
    }

    public static void setBuffering(Object c, boolean buffering) {
    }

    public static long getStallDuration(Object c) {
        return 0L;
    }

    public static void setStallDuration(Object c, long ms) {
    }

    public static long getTotalStallDuration(Object c) {
        return 0L;
    }

    public static void setTotalStallDuration(Object c, long ms) {
    }

    public static long getCheckInterval(Object c) {
        return 200L;
    }

    public static void recordStall(Object c) {
    }

    public static void notifyInfo(Object c, int what, int extra) {
    }

    public static void notifyProgress(Object c, long position, long duration) {
    }
}
