package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.calllog.CallLogFragment;

/** R8-merged receivers; kind 5: contacts are loaded, so the call log reloads to show their names. */
public final class h0_2 extends BroadcastReceiver {
    private final Object target;
    private final int kind;

    public h0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 5) {
            throw new IllegalStateException("h0_2 kind " + kind);
        }
        CallLogFragment fragment = (CallLogFragment) target;
        if (fragment.isAdded()) {
            fragment.getLoaderManager().restartLoader(0, fragment);
        }
    }
}
