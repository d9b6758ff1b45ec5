// Stand-in for androidx.work (Logger), with the R8 names e() = get(), a = debug, d = error, h = warning.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static Logger e() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        String t = "WM-" + tag;
        return t.length() > 23 ? t.substring(0, 23) : t;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void d(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public void h(String tag, String message) {
        Log.w(tag, message);
    }
}
