// Stand-in for androidx.work (WorkProgressUpdater under its R8 name; a = the database, c = the log tag).
package androidx.work.impl.utils;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public class r_2 {
    public static final String c = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase a;

    public r_2(WorkDatabase db) {
        a = db;
    }
}
