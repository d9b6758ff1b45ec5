/*
 * Field-less message type with the same shape as the other empty messages: a null-entry layout and
 * a default instance registered in the static block.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentPing extends ProtoMessage implements DynamicMessage {
    private static final ConsentPing DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i) {
        // Code 3 returns the layout, 4 a new ConsentPing, 5 a ConsentPingBuilder and 6
        // DEFAULT_INSTANCE, while 1 gives byte 1. Unlisted codes throw NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", null);
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentPing();
        } else {
            if (i2 == 4) {
                return new ConsentPingBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentPing consentPing = new ConsentPing();
        DEFAULT_INSTANCE = consentPing;
        ProtoMessage.registerDefaultInstance(ConsentPing.class, consentPing);
    }

    private ConsentPing() {
    }
}
