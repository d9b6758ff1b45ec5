// Stand-in for Google datatransport (transport-api / transport-runtime).
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD
    }
}
