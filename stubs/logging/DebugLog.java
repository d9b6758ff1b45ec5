// Stand-in for media3's Log (R8-renamed as logging.DebugLog).
package logging;

public final class DebugLog {
    public static void logThrowable(String tag, String message, Throwable t) {
        android.util.Log.e(tag, message, t);
    }
}
