// Stand-in for an R8-merged class in androidx.work.impl.model (a media3 capabilities holder; a_5 = context).
package androidx.work.impl.model;

public final class e_2 {
    public Object a_5;
}
