/*
 * Captures four objects and a kind so a later run calls a static Lj method with them in a fixed
 * order: source, target, callback, context.
 */
package app.dispatch3;

import com.inmobi.media.Ej;
import com.inmobi.media.Lj;
import com.inmobi.media.Mj;
import com.inmobi.media.fk;
import com.inmobi.media.yq;

/**
 * Runs one of the {@link Lj} tasks with the captured arguments, chosen by {@code kind}.
 */
public final class ConfigRunnable implements Runnable {
    public final fk target;
    public final Mj callback;
    public final Ej context;
    public final yq source;
    public final int kind;

    /**
     * The parameter order (source, target, callback, context, kind) differs from the order in
     * which the fields are declared.
     */
    public ConfigRunnable(yq s, fk t, Mj c, Ej e, int k) {
        this.kind = k;
        this.source = s;
        this.target = t;
        this.callback = c;
        this.context = e;
    }

    @Override
    public void run() {
        // Kind 0 selects Lj.b; every other kind selects Lj.a.
        switch (kind) {
            case 0:
                Mj call = this.callback;
                Ej ctx = this.context;
                Lj.b(this.source, this.target, call, ctx);
                break;
            default:
                Mj call2 = this.callback;
                Ej ctx2 = this.context;
                Lj.a(this.source, this.target, call2, ctx2);
                break;
        }
    }
}
