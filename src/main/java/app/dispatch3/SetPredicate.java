/*
 * A one-argument Kotlin predicate over a fixed set: invoke passes the set and the cast argument to
 * a static check and returns the boolean, boxed.
 */
package app.dispatch3;

import com.inmobi.media.Ml;
import com.inmobi.media.N4;
import com.inmobi.media.Zi;
import com.inmobi.media.wl;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Tests the argument against the captured set, using the check chosen by {@code kind}.
 */
public final class SetPredicate implements Function1 {
    public final Set values;
    public final int kind;

    public SetPredicate(int k, Set s) {
        this.kind = k;
        this.values = s;
    }

    @Override
    public Object invoke(Object arg) {
        boolean res;
        // Kind 0 expects a wl and uses Ml.a; other kinds expect an N4 and use Zi.a.
        switch (this.kind) {
            case 0:
                res = Ml.a(values, (wl) arg);
                break;
            default:
                res = Zi.a(values, (N4) arg);
                break;
        }
        return res;
    }
}
