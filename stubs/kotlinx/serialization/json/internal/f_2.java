// Stand-in for kotlinx.serialization's char array pool under an R8 name: a = arrays, b = their total size.
package kotlinx.serialization.json.internal;

import java.util.ArrayDeque;

public final class f_2 {
    public static final f_2 c = new f_2();
    public final ArrayDeque<char[]> a = new ArrayDeque<>();
    public int b;
}
