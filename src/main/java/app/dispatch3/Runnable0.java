package app.dispatch3;

import com.inmobi.media.n1_2;

/**
 * Runs one of the {@link n1_2} tasks, chosen by {@code kind}.
 */
public final class Runnable0 implements Runnable {
    public final n1_2 owner;
    public final int kind;

    public Runnable0(n1_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Kind 0 runs n1_2.c, and any other value runs n1_2.b on the same owner.
        switch (kind) {
            case 0:
                n1_2.c(owner);
                break;
            default:
                n1_2.b(owner);
                break;
        }
    }
}
