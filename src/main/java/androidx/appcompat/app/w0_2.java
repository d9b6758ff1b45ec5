package androidx.appcompat.app;

import com.elvalio.itelmobiledialer.calllog.CallLogFragment;

/** R8-merged runnables; kind 25: starts the call log's loader. */
public final class w0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public w0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 25) {
            throw new IllegalStateException("w0_2 kind " + kind);
        }
        CallLogFragment fragment = (CallLogFragment) target;
        fragment.getLoaderManager().initLoader(0, fragment);
    }
}
