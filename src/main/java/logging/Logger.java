package logging;

import android.util.Log;

/**
 * The app's printf-style logger over android.util.Log. A message is formatted with its arguments
 * only when arguments are given.
 */
public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }

    public void verbose(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public void trace(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void log(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void notice(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void warnThrowable(Throwable t, String message, Object... args) {
        Log.w(tag, format(message, args), t);
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public void warn(Throwable t, String message, Object... args) {
        Log.w(tag, format(message, args), t);
    }

    public void error(Throwable t, String message, Object... args) {
        Log.e(tag, format(message, args), t);
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
