// Stand-in for media3's Assertions (R8-renamed as app.media.Checks).
package app.media;

public final class Checks {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
