// Stand-in for the Flutter workmanager plugin's worker (renamed package): no Dart engine here, so a task ends at once as done.
package dev.sytetia.workmanager;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class BackgroundWorker extends ListenableWorker {
    public BackgroundWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        return Futures.immediateFuture(Result.success());
    }
}
