/*
 * Message type holding two nested messages, settings and detail, with a presence bitfield.
 * Instances, builders and the layout are obtained only through dynamicMethod.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentState extends ProtoMessage implements DynamicMessage {
    private static final ConsentState DEFAULT_INSTANCE;
    private int bitField0_;
    private ConsentSettings settings_;
    private Detail detail_;

    @Override
    public final Object dynamicMethod(int i) {
        // Code 1 returns byte 1, 3 a three-entry layout, 4 a new ConsentState, 5 a
        // ConsentStateBuilder and 6 the shared default. Code 2 and any other value throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentState();
        } else {
            if (i2 == 4) {
                return new ConsentStateBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentState consentState = new ConsentState();
        DEFAULT_INSTANCE = consentState;
        ProtoMessage.registerDefaultInstance(ConsentState.class, consentState);
    }

    private ConsentState() {
    }
}
