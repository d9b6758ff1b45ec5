/*
 * Lets an Ld instance be passed as a no-argument Kotlin function; invoke runs the static Ld method
 * picked by kind on it and returns the result.
 */
package app.dispatch3;

import com.inmobi.media.Ld;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value of one of the {@link Ld} suppliers, chosen by {@code kind}.
 */
public final class LdSupplierDispatcher implements Function0 {
    public final Ld target;
    public final int kind;

    public LdSupplierDispatcher(Ld target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 3 map to c, e, b, a; any other kind maps to d.
        switch (kind) {
            case 0:
                return Ld.c(target);
            case 1:
                return Ld.e(target);
            case 2:
                return Ld.b(target);
            case 3:
                return Ld.a(target);
            default:
                return Ld.d(target);
        }
    }
}
