// Stand-in for kotlinx.serialization's pool limit under an R8 name.
package kotlinx.serialization.json.internal;

public final class e_2 {
    public static final int a = 2097152;
}
