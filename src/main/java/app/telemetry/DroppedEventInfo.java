/*
 * Immutable record of when an event was dropped and the LogEventDropped reason given for it.
 */
package app.telemetry;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventInfo {
    public final long timestamp;

    public final LogEventDropped.Reason reason;

    public DroppedEventInfo(long timestamp, LogEventDropped.Reason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }
}
