// Stand-in for androidx.work (ExecutionListener under its R8 name; c = onExecuted).
package androidx.work.impl;

import androidx.work.impl.model.j_2;

public interface a_2 {
    void c(j_2 id, boolean needsReschedule);
}
