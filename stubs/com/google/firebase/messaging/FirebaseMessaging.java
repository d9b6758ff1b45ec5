// Stand-in for Firebase Cloud Messaging (firebase-messaging); no push service is rebuilt.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final String TOKEN = UUID.randomUUID().toString();
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    // syncScheduledOrRunning
    public boolean k;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    // The registration token (one per process: no push service issues tokens here).
    public Task<String> getToken() {
        return Tasks.forResult(a());
    }

    // blockingGetToken
    public String a() {
        return TOKEN;
    }

    // the stored token
    public String d() {
        return TOKEN;
    }

    // syncWithDelaySecondsInternal
    public synchronized void g(long delaySeconds) {
        k = true;
    }
}
