// Stand-in for Glide's Preconditions, renamed.
package app.util;

public final class Preconditions {
    public static <T> T checkNotNull(T arg) {
        return checkNotNull(arg, "Argument must not be null");
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) throw new NullPointerException(message);
        return arg;
    }
}
