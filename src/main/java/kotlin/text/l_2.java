package kotlin.text;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.google.android.gms.internal.consent_sdk.zzj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** R8-merged lambdas; kind 5: the root screen's consent observer, which starts ads once consent allows them. */
public final class l_2 implements Function1<Object, Unit> {
    private final Object target;

    public l_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public Unit invoke(Object state) {
        if (((zzj) state).a()) {
            ((RootActivity) target).initAds();
        }
        return Unit.INSTANCE;
    }
}
