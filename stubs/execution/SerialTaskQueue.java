// Stand-in for an R8-renamed library serial executor (execution.SerialTaskQueue): runs tasks one at a time, in order.
package execution;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialTaskQueue implements scheduling.TaskQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private boolean running;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void enqueue(Runnable task) {
        tasks.add(task);
        if (!running) next();
    }

    private synchronized void next() {
        Runnable task = tasks.poll();
        running = task != null;
        if (running) executor.execute(() -> {
            try {
                task.run();
            } finally {
                next();
            }
        });
    }
}
