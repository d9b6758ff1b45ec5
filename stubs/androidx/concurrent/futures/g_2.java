// Stand-in for androidx.concurrent's AbstractResolvableFuture under its R8 name: l = set, m = setException.
package androidx.concurrent.futures;

public class g_2 {
    public Object value;
    public Throwable failure;

    public boolean l(Object v) {
        value = v;
        return true;
    }

    public boolean m(Throwable t) {
        failure = t;
        return true;
    }
}
