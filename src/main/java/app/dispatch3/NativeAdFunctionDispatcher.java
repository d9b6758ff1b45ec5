/*
 * Wraps an n1_2 as a one-argument Kotlin function; the kind decides both the argument type and the
 * static helper that receives the stored n1_2 with it.
 */
package app.dispatch3;

import com.inmobi.media.B6;
import com.inmobi.media.X;
import com.inmobi.media.j1_2;
import com.inmobi.media.l1_2;
import com.inmobi.media.n1_2;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of the {@link n1_2} handlers to the argument, chosen by {@code kind}.
 */
public final class NativeAdFunctionDispatcher implements Function1 {
    public final n1_2 target;
    public final int kind;

    public NativeAdFunctionDispatcher(n1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        // Kinds 0 and 1 expect an X, for j1_2.a and l1_2.a; any other kind expects a B6 for
        // n1_2.a.
        switch (kind) {
            case 0:
                return j1_2.a(target, (X) arg);
            case 1:
                return l1_2.a(target, (X) arg);
            default:
                return n1_2.a(target, (B6) arg);
        }
    }
}
