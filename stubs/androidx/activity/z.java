// Stand-in for androidx.activity (FullyDrawnReporter under its R8 name z: c = lock, d = reporters, e = posted,
// f = reported, b = report action, a = mark reported).
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class z {
    public final Object c = new Object();
    public int d;
    public boolean e;
    public boolean f;
    public final Function0<Unit> b;

    public z(Function0<Unit> reportFullyDrawn) {
        b = reportFullyDrawn;
    }

    public void a() {
        synchronized (c) {
            f = true;
        }
    }
}
