/*
 * Immutable holder that groups a client description, a list of log events, a batch context and a
 * token.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    public static final int NONE = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final ClientInfo clientInfo;

    /**
     * The list is stored as passed, without a copy, so the caller's later changes remain visible
     * here.
     */
    public final List logEvents;

    public final BatchContext context;

    public EventBatch(ClientInfo clientInfo, List logEvents, BatchContext context, String token) {
        this.clientInfo = clientInfo;
        this.logEvents = logEvents;
        this.context = context;
        this.token = token;
    }

    public final String token;
}
