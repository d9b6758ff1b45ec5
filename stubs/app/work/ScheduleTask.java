// Stand-in for androidx.work's delayed-work scheduling runnable (R8-renamed as app.work.ScheduleTask).
package app.work;

import androidx.work.impl.model.q_2;

public final class ScheduleTask {
    public static final String TAG = "DelayedWorkTracker";
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(q_2 spec);
    }
}
