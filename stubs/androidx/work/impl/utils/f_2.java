// Stand-in for an R8 Callable bag in androidx.work.impl.utils: plain, yields no value.
package androidx.work.impl.utils;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Object> {
    public f_2(Object target, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
