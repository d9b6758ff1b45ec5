/*
 * Wraps a vf_2 object as a no-argument Kotlin function: invoke calls the static vf_2 method picked
 * by the kind fixed at construction and returns its result unchanged.
 */
package app.dispatch3;

import com.inmobi.media.vf_2;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value of one of the {@link vf_2} suppliers, chosen by {@code kind}.
 */
public final class AdSupplierDispatcher implements Function0 {
    public final vf_2 target;
    public final int kind;

    public AdSupplierDispatcher(vf_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 6 each map to one method, e.g. kind 3 calls h; any other value, negative
        // included, falls to d.
        switch (kind) {
            case 0:
                return vf_2.g(target);
            case 1:
                return vf_2.c(target);
            case 2:
                return vf_2.e(target);
            case 3:
                return vf_2.h(target);
            case 4:
                return vf_2.b(target);
            case 5:
                return vf_2.a(target);
            case 6:
                return vf_2.f(target);
            default:
                return vf_2.d(target);
        }
    }
}
