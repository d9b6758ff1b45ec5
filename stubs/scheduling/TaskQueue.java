// Stand-in for an R8-renamed library task queue (scheduling.TaskQueue).
package scheduling;

public interface TaskQueue {
    void enqueue(Runnable task);
}
