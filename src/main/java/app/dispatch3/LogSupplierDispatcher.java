package app.dispatch3;

import com.inmobi.media.Oa;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value of one of the {@link Oa} suppliers, chosen by {@code kind}.
 */
public final class LogSupplierDispatcher implements Function0 {
    public final Oa owner;
    public final int kind;

    public LogSupplierDispatcher(Oa owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls the two-argument Oa.a with a fixed tag. Every other kind calls the
        // one-argument form.
        switch (kind) {
            case 0:
                return Oa.a(owner, "IncompleteLogFinalizer");
            default:
                return Oa.a(owner);
        }
    }
}
