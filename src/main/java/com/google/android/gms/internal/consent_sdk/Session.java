/*
 * Message type recording an event type, a millisecond timestamp and a session id. Static setters
 * each set their own bit: event type 1, session id 2, timestamp 4. With all three set, bitField0_
 * is 7.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Session extends ProtoMessage implements DynamicMessage {
    private static final Session DEFAULT_INSTANCE;
    private int bitField0_;
    private int eventType_;
    private long timestampMillis_;
    private String sessionId_ = "";

    public static SessionBuilder newBuilder() {
        return (SessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSessionId(Session session, String str) {
        // No null check is made, so the argument is stored as given.
        session.bitField0_ |= 2;
        session.sessionId_ = str;
    }

    public static void setTimestampMillis(Session session, long j) {
        session.bitField0_ |= 4;
        session.timestampMillis_ = j;
    }

    public static void setEventType(Session session, int i) {
        // The stored value is two less than the argument, so passing 3 stores 1 and passing 2
        // stores 0. Callers must pass the offset form.
        session.eventType_ = i - 2;
        session.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Code 3 returns a four-entry layout, 4 a new Session, 5 a SessionBuilder and 6
        // DEFAULT_INSTANCE, while code 1 gives byte 1. Any other code throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Session();
        } else {
            if (i2 == 4) {
                return new SessionBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Session session = new Session();
        DEFAULT_INSTANCE = session;
        ProtoMessage.registerDefaultInstance(Session.class, session);
    }

    private Session() {
    }
}
