// Stand-in for androidx.work (WorkContinuation): a unique one-time work request waiting for enqueue().
package androidx.work;

public final class WorkContinuation {
    private final WorkManager manager;
    private final String name;
    private final ExistingWorkPolicy policy;
    private final OneTimeWorkRequest work;

    WorkContinuation(WorkManager manager, String name, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }

    public void enqueue() {
        manager.enqueueUnique(name, policy, work);
    }
}
