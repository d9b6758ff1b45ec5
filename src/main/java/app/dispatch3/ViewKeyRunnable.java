/*
 * Captures an N0 owner, a KeyEvent.Callback target and three extra arguments, then on run forwards
 * them all to the N0.a overload chosen by how the target is cast.
 */
package app.dispatch3;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.oj;

/**
 * Passes the captured view or activity to {@link N0}, depending on {@code kind}.
 */
public final class ViewKeyRunnable implements Runnable {
    public final N0 owner;
    public final KeyEvent.Callback target;
    public final oj options;
    public final long delay;
    public final boolean flag;
    public final int kind;

    public ViewKeyRunnable(N0 o, KeyEvent.Callback t, long d, boolean f, oj opt, int k) {
        this.kind = k;
        this.owner = o;
        this.target = t;
        this.delay = d;
        this.flag = f;
        this.options = opt;
    }

    @Override
    public void run() {
        // Kind 0 treats the target as a View and any other kind as an Activity, both
        // KeyEvent.Callback types; a target of the other type throws ClassCastException.
        switch (kind) {
            case 0:
                N0.a(owner, (View) target, delay, flag, options);
                break;
            default:
                N0.a(owner, (Activity) target, delay, flag, options);
                break;
        }
    }
}
