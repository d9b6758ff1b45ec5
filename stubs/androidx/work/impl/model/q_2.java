// Stand-in for androidx.work (WorkSpec under its R8 name): a = id, b_4 = state, c() = has constraints.
package androidx.work.impl.model;

import androidx.work.WorkInfo;

public class q_2 {
    public String a;
    public WorkInfo.State b_4 = WorkInfo.State.ENQUEUED;
    public boolean c() {
        return false;
    }
}
