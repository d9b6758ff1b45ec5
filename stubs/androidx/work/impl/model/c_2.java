// Stand-in for an R8-merged class in androidx.work.impl.model (a Tink enum mapping, a media3 event dispatcher with its listener b): plain.
package androidx.work.impl.model;

import java.util.Map;

public class c_2 {
    public Object a;
    public Object b;

    public c_2(Map<?, ?> forward, Map<?, ?> backward) {
        a = forward;
        b = backward;
    }
    public Object a_5;
}
