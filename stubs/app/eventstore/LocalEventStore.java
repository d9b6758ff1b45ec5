// Stand-in for datatransport's SQLiteEventStore (R8-renamed as app.eventstore.LocalEventStore): plain, no database.
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class LocalEventStore implements MetricsStore, EventQueue {
    public final Clock clock = System::currentTimeMillis;
    public final Config config = new Config();

    public SQLiteDatabase database() {
        throw new IllegalStateException("no event database");
    }

    public void recordDropped(int count, LogEventDropped.Reason reason, String logSource) {
    }

    public Object inDatabase(Object function) {
        return java.util.Collections.emptyList();
    }

    public static Object readCursor(Cursor cursor, Object reader) {
        cursor.close();
        return null;
    }

    public interface Clock {
        long time();
    }

    public static final class Config {
        public long maxEventAgeMs = 604800000L;
    }
}
