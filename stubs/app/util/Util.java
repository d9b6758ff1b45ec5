// Stand-in for Glide's Util, renamed: the hex digits it formats keys with.
package app.util;

public final class Util {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
}
