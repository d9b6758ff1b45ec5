package androidx.work.impl.model;

/** R8-merged holder; as the money-transfer cost reply: a_5 status ("0" = ok), b message, c total cost, d SMS cost. */
public final class n_2 {
    public Object a_5;
    public Object b;
    public Object c;
    public Object d;

    public n_2() {
    }

    public n_2(int kind) {
    }
}
