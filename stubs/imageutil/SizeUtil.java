// Stand-in for Glide's Util.isValidDimensions, renamed (Integer.MIN_VALUE = original size).
package imageutil;

public final class SizeUtil {
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }
}
