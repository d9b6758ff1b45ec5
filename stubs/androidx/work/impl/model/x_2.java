// Stand-in for an R8-merged class in androidx.work.impl.model (media3 processor chain, Crashlytics request headers, auth callback): plain.
package androidx.work.impl.model;

import java.util.HashMap;
import java.util.Map;

public class x_2 {
    public Object a_5;
    public Object b_4;
    public Object c;
    public final Map<String, String> headers = new HashMap<>();

    public void r(String name, String value) {
        headers.put(name, value);
    }

    public void zza(String value) {
    }
}
