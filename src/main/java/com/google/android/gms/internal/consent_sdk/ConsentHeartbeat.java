/*
 * Field-less message type whose layout has a null entry array. Its default instance is created and
 * registered once, when the class initialises.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentHeartbeat extends ProtoMessage implements DynamicMessage {
    private static final ConsentHeartbeat DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i) {
        // After the shift by one, only the values 0 and 2 through 5 are answered: 0 gives byte 1,
        // 2 the layout, 3 a new instance, 4 a builder and 5 the default. Everything else throws.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", null);
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentHeartbeat();
        } else {
            if (i2 == 4) {
                return new ConsentHeartbeatBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentHeartbeat consentHeartbeat = new ConsentHeartbeat();
        DEFAULT_INSTANCE = consentHeartbeat;
        ProtoMessage.registerDefaultInstance(ConsentHeartbeat.class, consentHeartbeat);
    }

    private ConsentHeartbeat() {
    }
}
