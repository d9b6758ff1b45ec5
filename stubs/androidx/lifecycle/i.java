// Stand-in for androidx.lifecycle (DispatchQueue under its R8 name i: d = the queue, a = drain it).
package androidx.lifecycle;

import java.util.ArrayDeque;

public final class i {
    public final ArrayDeque<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable r;
        while ((r = d.poll()) != null) r.run();
    }
}
