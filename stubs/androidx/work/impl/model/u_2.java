// Stand-in for an R8-merged Callable in androidx.work.impl.model: plain.
package androidx.work.impl.model;

import java.util.concurrent.Callable;

public class u_2 implements Callable<Object> {
    @Override
    public Object call() {
        return null;
    }
}
