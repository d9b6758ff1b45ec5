/*
 * Message type combining two nested messages, an int field and a presence bitfield. The int field
 * is paired in the layout with a FieldTypes verifier object, and the whole type is accessible only
 * through dynamicMethod.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentRecord extends ProtoMessage implements DynamicMessage {
    private static final ConsentRecord DEFAULT_INSTANCE;
    private int bitField0_;
    private ConsentState state_;
    private RecordPayload payload_;
    private int type_;

    @Override
    public final Object dynamicMethod(int i) {
        // Code 3 builds a layout of five entries, the fourth being
        // FieldTypes.CONSENT_RECORD_VERIFIER. Codes 4, 5 and 6 give an instance, a builder and the
        // default, and code 1 gives byte 1.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldTypes.CONSENT_RECORD_VERIFIER, ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentRecord();
        } else {
            if (i2 == 4) {
                return new ConsentRecordBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentRecord consentRecord = new ConsentRecord();
        DEFAULT_INSTANCE = consentRecord;
        ProtoMessage.registerDefaultInstance(ConsentRecord.class, consentRecord);
    }

    private ConsentRecord() {
    }
}
