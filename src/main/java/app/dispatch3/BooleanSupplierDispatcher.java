package app.dispatch3;

import com.inmobi.media.Md;
import com.inmobi.media.Nk;
import com.inmobi.media.o6_2;
import com.inmobi.media.yd_2;
import com.inmobi.media.z3_2;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of one of the boolean checks on {@link Md}, chosen by {@code kind}.
 */
public final class BooleanSupplierDispatcher implements Function0 {
    public final Md target;
    public final int kind;

    public BooleanSupplierDispatcher(Md target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Each kind passes the same target to a different class's static a. The result is returned
        // boxed as Object, and unlisted kinds use z3_2.
        switch (this.kind) {
            case 0:
                return Nk.a(target);
            case 1:
                return o6_2.a(target);
            case 2:
                return yd_2.a(target);
            default:
                return z3_2.a(target);
        }
    }
}
