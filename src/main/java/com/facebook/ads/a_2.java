package com.facebook.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * R8-merged holder. G() is the process-wide one: b holds the application object. As a store
 * (MessageQueueProcessor.groupStore) it reassembles multipart instant messages, keyed by the
 * timestamp all parts of one message share.
 */
public final class a_2 {
    private static final a_2 instance = new a_2(0);

    public Object b;
    private final Map<Long, String> callIds = new HashMap<>();
    private final Map<Long, TreeMap<Integer, String>> parts = new HashMap<>();

    public a_2(int kind) {
    }

    public static a_2 G() {
        return instance;
    }

    /** The call id of the message's first part, so every part updates the same message. */
    public synchronized String I(long timestamp, String callId) {
        String first = callIds.get(timestamp);
        if (first == null) {
            callIds.put(timestamp, callId);
            return callId;
        }
        return first;
    }

    public synchronized void Q(int partNumber, String text, String callId, long timestamp) {
        TreeMap<Integer, String> message = parts.get(timestamp);
        if (message == null) {
            message = new TreeMap<>();
            parts.put(timestamp, message);
        }
        message.put(partNumber, text);
    }

    /** The parts received so far, in order. */
    public synchronized String J(long timestamp) {
        StringBuilder text = new StringBuilder();
        TreeMap<Integer, String> message = parts.get(timestamp);
        if (message != null) {
            for (String part : message.values()) {
                text.append(part);
            }
        }
        return text.toString();
    }

    /** Forgets the message once all partCount parts are in. */
    public synchronized void E(int partCount, long timestamp) {
        TreeMap<Integer, String> message = parts.get(timestamp);
        if (message != null && message.size() >= partCount) {
            parts.remove(timestamp);
            callIds.remove(timestamp);
        }
    }
}
