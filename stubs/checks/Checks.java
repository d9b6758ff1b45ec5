// Stand-in for an R8-renamed library precondition helper (checks.Checks).
package checks;

public final class Checks {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static Object notNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
