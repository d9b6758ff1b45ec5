// Stand-in for androidx.activity (an R8-merged LifecycleEventObserver f_2 of ComponentActivity; kind, then two operands).
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class f_2 implements LifecycleEventObserver {
    public f_2(int kind, Object first, Object second) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
