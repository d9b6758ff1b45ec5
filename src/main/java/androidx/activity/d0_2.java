package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** R8-merged lambdas; kind 26: the call log's banner has loaded or failed; the list keeps its banner view either way. */
public final class d0_2 implements Function0<Unit> {
    public d0_2(Object target, int kind) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
