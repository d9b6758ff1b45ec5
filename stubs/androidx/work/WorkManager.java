// Stand-in for androidx.work (WorkManager): runs enqueued work on a background executor, keeping unique-work names in memory.
package androidx.work;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, List<Job>> unique = new HashMap<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) instance = new WorkManager(context.getApplicationContext());
        return instance;
    }

    public WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        return new WorkContinuation(this, uniqueWorkName, policy, work);
    }

    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
            PeriodicWorkRequest work) {
        Job last = lastUnfinished(uniqueWorkName);
        if (last != null && policy == ExistingPeriodicWorkPolicy.KEEP) return;
        if (last != null && policy == ExistingPeriodicWorkPolicy.UPDATE) {
            last.request = work;
            return;
        }
        cancelUnique(uniqueWorkName);
        start(uniqueWorkName, new Job(work));
    }

    synchronized void enqueueUnique(String name, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        Job last = lastUnfinished(name);
        if (last != null && policy == ExistingWorkPolicy.KEEP) return;
        Job job = new Job(work);
        if (last != null && policy == ExistingWorkPolicy.APPEND_OR_REPLACE) {
            job.state = WorkInfo.State.BLOCKED;
            last.next = job;
            unique.get(name).add(job);
            return;
        }
        cancelUnique(name);
        start(name, job);
    }

    private Job lastUnfinished(String name) {
        List<Job> jobs = unique.get(name);
        if (jobs == null) return null;
        for (int i = jobs.size() - 1; i >= 0; i--) {
            if (!jobs.get(i).state.isFinished()) return jobs.get(i);
        }
        return null;
    }

    private void cancelUnique(String name) {
        List<Job> jobs = unique.remove(name);
        if (jobs == null) return;
        for (Job j : jobs) {
            if (j.state.isFinished()) continue;
            if (j.future != null) j.future.cancel(false);
            if (j.worker != null) {
                j.worker.stopped = true;
                j.worker.onStopped();
            }
            j.state = WorkInfo.State.CANCELLED;
        }
    }

    private void start(String name, Job job) {
        List<Job> jobs = new ArrayList<>();
        jobs.add(job);
        unique.put(name, jobs);
        schedule(job, job.request.initialDelayMillis);
    }

    private void schedule(Job job, long delayMillis) {
        job.state = WorkInfo.State.ENQUEUED;
        job.future = executor.schedule(() -> run(job), delayMillis, TimeUnit.MILLISECONDS);
    }

    private void run(Job job) {
        WorkRequest r;
        synchronized (this) {
            if (job.state != WorkInfo.State.ENQUEUED) return;
            r = job.request;
            if (!r.constraints.areMet(context)) {
                schedule(job, 30000);
                return;
            }
            job.state = WorkInfo.State.RUNNING;
        }
        try {
            ListenableWorker w = r.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(r.id, r.inputData, r.tags, job.attempts));
            job.worker = w;
            ListenableFuture<ListenableWorker.Result> f = w.startWork();
            f.addListener(() -> {
                ListenableWorker.Result result;
                try {
                    result = f.get();
                } catch (Exception e) {
                    result = ListenableWorker.Result.failure();
                }
                finish(job, result);
            }, executor);
        } catch (Exception e) {
            Logger.get().d("WM-WorkManager", "Could not run " + r.workerClass.getName(), e);
            finish(job, ListenableWorker.Result.failure());
        }
    }

    private synchronized void finish(Job job, ListenableWorker.Result result) {
        if (job.state != WorkInfo.State.RUNNING) return;
        job.worker = null;
        if (result == null || result.kind == 2) {
            schedule(job, job.request.backoffMillis(++job.attempts));
        } else if (job.request instanceof PeriodicWorkRequest) {
            job.attempts = 0;
            schedule(job, ((PeriodicWorkRequest) job.request).intervalMillis);
        } else {
            job.state = result.kind == 0 ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
            for (Job n = job.next; n != null; n = n.next) {
                if (job.state == WorkInfo.State.SUCCEEDED) {
                    schedule(n, n.request.initialDelayMillis);
                    break;
                }
                n.state = WorkInfo.State.FAILED;
            }
        }
    }

    private static final class Job {
        WorkRequest request;
        WorkInfo.State state = WorkInfo.State.ENQUEUED;
        int attempts;
        Job next;
        ScheduledFuture<?> future;
        ListenableWorker worker;

        Job(WorkRequest request) {
            this.request = request;
        }
    }
}
