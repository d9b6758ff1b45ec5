// Stand-in for androidx.core (JobIntentService; R8 names: a = job engine (none here), e = queued work,
// b = onHandleWork, c = processorFinished).
package androidx.core.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

public abstract class JobIntentService extends Service {
    public interface Engine {
        <T> T dequeue();
    }

    public Engine a;
    public final ArrayList<Object> e = new ArrayList<>();

    public abstract void b();

    public void c() {
        synchronized (e) {
            if (e.isEmpty()) stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
