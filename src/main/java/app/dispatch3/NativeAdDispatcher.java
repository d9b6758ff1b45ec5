/*
 * Turns an Hd instance into a one-argument Kotlin function: invoke casts the argument to
 * InMobiNative and passes it with the stored Hd to the static Hd method picked by kind, returning
 * that method's result.
 */
package app.dispatch3;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;

import kotlin.jvm.functions.Function1;

/**
 * Passes an {@link InMobiNative} to one of the {@link Hd} handlers, chosen by {@code kind}.
 */
public final class NativeAdDispatcher implements Function1 {
    public final Hd target;
    public final int kind;

    public NativeAdDispatcher(Hd target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        // Kinds 0 to 6 map to a, g, b, d, e, c, h; any other value maps to f. A non-InMobiNative
        // argument throws ClassCastException.
        switch (kind) {
            case 0:
                return Hd.a(target, (InMobiNative) arg);
            case 1:
                return Hd.g(target, (InMobiNative) arg);
            case 2:
                return Hd.b(target, (InMobiNative) arg);
            case 3:
                return Hd.d(target, (InMobiNative) arg);
            case 4:
                return Hd.e(target, (InMobiNative) arg);
            case 5:
                return Hd.c(target, (InMobiNative) arg);
            case 6:
                return Hd.h(target, (InMobiNative) arg);
            default:
                return Hd.f(target, (InMobiNative) arg);
        }
    }
}
