// Stand-in for androidx.work (WorkSpec; q = expedited).
package androidx.work.impl.model;

public class WorkSpec {
    public boolean q;
}
