// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under its R8 name: a = set, b = setException.
package androidx.concurrent.futures;

public class h_2 {
    public final g_2 future = new g_2();

    public boolean a(Object value) {
        return future.l(value);
    }

    public boolean b(Throwable t) {
        return future.m(t);
    }
}
