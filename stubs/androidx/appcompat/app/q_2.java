// Stand-in for androidx.appcompat (AppCompatDelegate under its R8 name q_2: k = setCompatVectorFromResourcesEnabled(true);
// the framework draws vector drawables itself, so there is nothing to switch on).
package androidx.appcompat.app;

public final class q_2 {
    private q_2() {
    }

    public static void k() {
    }
}
