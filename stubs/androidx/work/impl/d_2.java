// Stand-in for androidx.work (Processor under its R8 name): k = lock, j = execution listeners, c = running worker by id (none here).
package androidx.work.impl;

import java.util.ArrayList;

public class d_2 {
    public final Object k = new Object();
    public final ArrayList<a_2> j = new ArrayList<>();

    public z c(String workSpecId) {
        return null;
    }
}
