// Stand-in for androidx.work (WorkProgressDao; a_5 = its database, b = the progress insert, f = insert).
package androidx.work.impl.model;

import androidx.work.impl.WorkDatabase;

public class WorkProgressDao {
    public final WorkDatabase a_5;
    public final Insert b;

    public WorkProgressDao(WorkDatabase db, Insert insert) {
        a_5 = db;
        b = insert;
    }

    public interface Insert {
        void f(m_2 progress);
    }
}
