// Stand-in for androidx.work (WorkDatabase; R8 names: A/z/v = the work spec, progress and preference DAOs, b = assert not on the main thread, c/s/g = begin, mark successful, end a transaction).
package androidx.work.impl;

import android.os.Looper;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpecDao;

public abstract class WorkDatabase extends RoomDatabase {
    public abstract WorkSpecDao A();

    public abstract WorkProgressDao z();

    public abstract PreferenceDao v();

    public void b() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void c() {
        getWritableDatabase().beginTransaction();
    }

    public void s() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void g() {
        getWritableDatabase().endTransaction();
    }
}
