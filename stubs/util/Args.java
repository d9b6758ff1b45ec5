// Stand-in for Apache HttpCore's Args (repackaged, R8-renamed): argument checks.
package util;

import java.util.Collection;

public final class Args {
    public static <T> T notNull(T argument, String name) {
        if (argument == null) throw new IllegalArgumentException(name + " may not be null");
        return argument;
    }

    public static <T extends Collection<?>> T notEmpty(T argument, String name) {
        if (notNull(argument, name).isEmpty()) throw new IllegalArgumentException(name + " may not be empty");
        return argument;
    }
}
