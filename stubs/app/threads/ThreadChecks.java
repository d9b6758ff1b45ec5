// Stand-in for an R8-renamed library main-thread assertion (app.threads.ThreadChecks).
package app.threads;

import android.os.Looper;

public final class ThreadChecks {
    public static void requireMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Must be called on the main thread");
    }
}
