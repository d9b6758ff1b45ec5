// Stand-in for androidx.work (WorkSpecDao; a = its database, j = getWorkSpec).
package androidx.work.impl.model;

import androidx.work.impl.WorkDatabase;

public abstract class WorkSpecDao {
    public final WorkDatabase a;

    protected WorkSpecDao(WorkDatabase db) {
        a = db;
    }

    public abstract q_2 j(String id);
}
