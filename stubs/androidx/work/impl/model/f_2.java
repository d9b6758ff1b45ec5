// Stand-in for an R8 lambda bag in androidx.work.impl.model: plain, only constructed with its kind.
package androidx.work.impl.model;

public final class f_2 {
    public final int a;

    public f_2(int kind) {
        a = kind;
    }
}
