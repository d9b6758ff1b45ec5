// Stand-in for androidx.work (WorkProgress under its R8 name).
package androidx.work.impl.model;

import androidx.work.g_2;

public final class m_2 {
    public final String a;
    public final g_2 b;

    public m_2(String workSpecId, g_2 progress) {
        a = workSpecId;
        b = progress;
    }
}
