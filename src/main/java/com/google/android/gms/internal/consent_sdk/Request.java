/*
 * Message type holding an int, checked by a FieldTypes verifier in its layout, plus a nested
 * Options message. Its default instance is registered in the static block.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Request extends ProtoMessage implements DynamicMessage {
    private static final Request DEFAULT_INSTANCE;
    private int bitField0_;
    private int value_;
    private Options options_;

    @Override
    public final Object dynamicMethod(int i) {
        // Code 3 builds a four-entry layout with REQUEST_VERIFIER as the third entry. Codes 1, 4,
        // 5 and 6 return byte 1, a new Request, a RequestBuilder and the default.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.REQUEST_VERIFIER, ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Request();
        } else {
            if (i2 == 4) {
                return new RequestBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Request request = new Request();
        DEFAULT_INSTANCE = request;
        ProtoMessage.registerDefaultInstance(Request.class, request);
    }

    private Request() {
    }
}
