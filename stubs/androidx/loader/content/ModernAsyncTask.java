// Stand-in for androidx.loader (ModernAsyncTask): runs doInBackground on a pool thread, finishes on the main thread.
package androidx.loader.content;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ModernAsyncTask<R> {
    public enum Status { PENDING, RUNNING, FINISHED }

    public volatile Status status = Status.PENDING;
    public final AtomicBoolean cancelled = new AtomicBoolean();

    protected abstract R doInBackground();

    protected void onPostExecute(R result) {
    }

    protected void onCancelled(R result) {
    }

    public final void execute() {
        if (status != Status.PENDING) throw new IllegalStateException("Cannot execute task: " + status);
        status = Status.RUNNING;
        Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            R result = cancelled.get() ? null : doInBackground();
            main.post(() -> {
                if (cancelled.get()) onCancelled(result);
                else onPostExecute(result);
                status = Status.FINISHED;
            });
        });
    }

    public final boolean cancel() {
        return cancelled.compareAndSet(false, true);
    }
}
