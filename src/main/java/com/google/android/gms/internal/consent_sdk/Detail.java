/*
 * Message type with two int fields, each followed in the layout by its own FieldTypes verifier.
 * Its default instance is created and registered in the static block.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Detail extends ProtoMessage implements DynamicMessage {
    private static final Detail DEFAULT_INSTANCE;
    private int bitField0_;
    private int firstValue_;
    private int secondValue_;

    @Override
    public final Object dynamicMethod(int i) {
        // Code 3 returns a layout of five entries, with DETAIL_FIRST_VERIFIER and
        // DETAIL_SECOND_VERIFIER after the respective field entries. Codes 4 to 6 give an
        // instance, a builder and the default.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.DETAIL_FIRST_VERIFIER, "", FieldTypes.DETAIL_SECOND_VERIFIER});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Detail();
        } else {
            if (i2 == 4) {
                return new DetailBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Detail detail = new Detail();
        DEFAULT_INSTANCE = detail;
        ProtoMessage.registerDefaultInstance(Detail.class, detail);
    }

    private Detail() {
    }
}
