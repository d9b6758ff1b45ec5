/*
 * Wraps a kb_2 as a Runnable that, when run, passes it to one static kb_2 method chosen by kind.
 */
package app.dispatch3;

import com.inmobi.media.kb_2;

/**
 * Runs one of the {@link kb_2} tasks, chosen by {@code kind}.
 */
public final class CacheRunnable implements Runnable {
    public final kb_2 owner;
    public final int kind;

    public CacheRunnable(kb_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Kind 0 calls c, kind 1 calls a, any other value calls b.
        switch (kind) {
            case 0:
                kb_2.c(owner);
                break;
            case 1:
                kb_2.a(owner);
                break;
            default:
                kb_2.b(owner);
                break;
        }
    }
}
