// Stand-in for androidx.work's greedy constraint scheduler state (R8-renamed as app.constraints.ConstraintTask).
package app.constraints;

import android.content.Context;

import java.util.HashMap;

public class ConstraintTask {
    public Context context;
    public Object config;
    public Manager manager;
    public final Object lock = new Object();
    public final HashMap<Object, Object> pendingWork = new HashMap<>();
    public final HashMap<Object, Object> activeJobs = new HashMap<>();

    public static final class Manager {
        public androidx.work.impl.d_2 f;
    }
}
