// Stand-in for androidx.media3 (Format under its R8 name: a = id, m = sample MIME type, d/e = selection/role flags, p = accessibility channel): plain, only the members the app's merged classes use.
package androidx.media3.common;

public final class n_2 {
    public final String a;
    public final String m;
    public final int d;
    public final int e;
    public final int p;
    public int F;

    public n_2(m_2 b) {
        a = b.a;
        m = b.l;
        d = b.d;
        e = b.e;
        p = b.o;
    }
}
