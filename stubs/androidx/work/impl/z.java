// Stand-in for androidx.work (WorkerWrapper under its R8 name; a_5 = its work spec).
package androidx.work.impl;

import androidx.work.impl.model.q_2;

public class z {
    public q_2 a_5;
}
