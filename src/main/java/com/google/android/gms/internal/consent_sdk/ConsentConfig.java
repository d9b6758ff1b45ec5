/*
 * Message type with a presence bitfield and two nested message fields. No setters appear here, so
 * it is reached only through dynamicMethod, whose codes yield a layout, a new instance, a builder
 * or the registered default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentConfig extends ProtoMessage implements DynamicMessage {
    private static final ConsentConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private ConsentEmpty empty_;
    private Version version_;

    @Override
    public final Object dynamicMethod(int i) {
        // Subtracting one maps 3 to the layout, 4 to a new ConsentConfig, 5 to a builder and 6 to
        // DEFAULT_INSTANCE, while 1 gives byte 1. Any unlisted code throws.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentConfig();
        } else {
            if (i2 == 4) {
                return new ConsentConfigBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentConfig consentConfig = new ConsentConfig();
        DEFAULT_INSTANCE = consentConfig;
        ProtoMessage.registerDefaultInstance(ConsentConfig.class, consentConfig);
    }

    private ConsentConfig() {
    }
}
