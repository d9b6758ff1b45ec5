// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

// Runs once all initializers are done (kind 2); it yields no value.
public final class a_2 implements Callable<Object> {
    public a_2(Object owner, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
