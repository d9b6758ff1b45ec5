// Stand-in for an R8-renamed kotlinx.coroutines channel helper (no published name): h = offer a value.
package kotlinx.coroutines.channels;

public final class n_2 {
    public static void h(s_2 channel, Object value) {
    }
}
