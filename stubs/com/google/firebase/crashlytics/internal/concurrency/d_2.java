// Stand-in for Firebase Crashlytics internals (firebase-crashlytics); plain: members used only.
package com.google.firebase.crashlytics.internal.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    public final Worker c = new Worker(Executors.newSingleThreadExecutor());

    public static final class Worker {
        public final ExecutorService a;

        Worker(ExecutorService executor) {
            a = executor;
        }
    }
}
