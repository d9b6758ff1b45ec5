/*
 * Message type with a single string field tracked by bit 1 of bitField0_. It exposes a builder
 * taken from the registered default instance, plus a static helper that resets the field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentError extends ProtoMessage implements DynamicMessage {
    private static final ConsentError DEFAULT_INSTANCE;
    private int bitField0_;
    private String message_ = "";

    public static ConsentErrorBuilder newBuilder() {
        return (ConsentErrorBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearMessage(ConsentError consentError) {
        // Sets bit 1 even though the value becomes the empty string, so the field counts as
        // present after this call. The helper does not clear the bit.
        consentError.bitField0_ |= 1;
        consentError.message_ = "";
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes 1, 3, 4, 5 and 6 yield byte 1, the two-entry layout, a new ConsentError, a
        // ConsentErrorBuilder and the shared default respectively. Every other code throws.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentError();
        } else {
            if (i2 == 4) {
                return new ConsentErrorBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentError consentError = new ConsentError();
        DEFAULT_INSTANCE = consentError;
        ProtoMessage.registerDefaultInstance(ConsentError.class, consentError);
    }

    private ConsentError() {
    }
}
