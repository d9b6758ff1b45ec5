/*
 * Message type with two int fields, each paired in the layout with its own FieldTypes verifier. It
 * is laid out the same way as Detail but with OPTIONS verifiers.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Options extends ProtoMessage implements DynamicMessage {
    private static final Options DEFAULT_INSTANCE;
    private int bitField0_;
    private int firstValue_;
    private int secondValue_;

    @Override
    public final Object dynamicMethod(int i) {
        // Input 3 becomes 2 and yields a five-entry layout that includes OPTIONS_FIRST_VERIFIER
        // and OPTIONS_SECOND_VERIFIER. Inputs 4, 5 and 6 give an instance, a builder and the
        // default.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.OPTIONS_FIRST_VERIFIER, "", FieldTypes.OPTIONS_SECOND_VERIFIER});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Options();
        } else {
            if (i2 == 4) {
                return new OptionsBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Options options = new Options();
        DEFAULT_INSTANCE = options;
        ProtoMessage.registerDefaultInstance(Options.class, options);
    }

    private Options() {
    }
}
