package kotlin.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** R8-merged lambdas; kind 5: the root screen's consent observer. */
public final class l_2 implements Function1<Object, Unit> {
    public l_2(Object target, int kind) {
    }

    @Override
    public Unit invoke(Object state) {
        throw new UnsupportedOperationException("gap: Ads, consent, prayer tab and analytics (jobs J21, J22 in shared/JOBS.md)");
    }
}
