// Stand-in for Google User Messaging Platform: its work executor, renamed. Runs on the main looper.
package app.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
