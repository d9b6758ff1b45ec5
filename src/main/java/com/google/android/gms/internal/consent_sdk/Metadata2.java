/*
 * Message type holding a nested Detail and a boolean, with a presence bitfield. Its dynamicMethod
 * hands out builders of type MetadataBuilder rather than one named after the class.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Metadata2 extends ProtoMessage implements DynamicMessage {
    private static final Metadata2 DEFAULT_INSTANCE;
    private int bitField0_;
    private Detail detail_;
    private boolean flag_;

    @Override
    public final Object dynamicMethod(int i) {
        // Code 1 returns byte 1, 3 a three-entry layout, 4 a new Metadata2, 5 a MetadataBuilder
        // and 6 the default. Every other code throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Metadata2();
        } else {
            if (i2 == 4) {
                return new MetadataBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Metadata2 metadata2 = new Metadata2();
        DEFAULT_INSTANCE = metadata2;
        ProtoMessage.registerDefaultInstance(Metadata2.class, metadata2);
    }

    private Metadata2() {
    }
}
