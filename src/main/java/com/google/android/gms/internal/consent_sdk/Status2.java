/*
 * Message type with one int field, checked by STATUS_VERIFIER in its layout. It hands out builders
 * of type StatusBuilder.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Status2 extends ProtoMessage implements DynamicMessage {
    private static final Status2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int value_;

    @Override
    public final Object dynamicMethod(int i) {
        // Input 1 returns byte 1, 3 the three-entry layout, 4 a new Status2, 5 a StatusBuilder and
        // 6 the default. Input 2 and anything else throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.STATUS_VERIFIER});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Status2();
        } else {
            if (i2 == 4) {
                return new StatusBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Status2 status2 = new Status2();
        DEFAULT_INSTANCE = status2;
        ProtoMessage.registerDefaultInstance(Status2.class, status2);
    }

    private Status2() {
    }
}
