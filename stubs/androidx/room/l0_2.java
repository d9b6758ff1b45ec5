// Stand-in for androidx.room (TransactionExecutor under its R8 name; a = scheduleNext): runs the
// commands one at a time, in order, on the given executor.
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class l0_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public l0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(() -> {
            try {
                command.run();
            } finally {
                a();
            }
        });
        if (active == null) {
            a();
        }
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
