package androidx.fragment.app;

import android.widget.TextView;

/** R8-merged runnables; kind 17 shows the caller's photo on the call screen, 29 the caller's name on the incoming-call prompt. */
public final class c_2 implements Runnable {
    private final int kind;
    private final Object view, value;

    public c_2(Object target, int kind, Object view, Object value) {
        this.kind = kind;
        this.view = view;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind != 29) {
            throw new UnsupportedOperationException("Not known: how kind 17 shows the caller's photo, and the media player's kinds");
        }
        ((TextView) view).setText((String) value);
    }
}
