/*
 * Message type with one boolean field and a presence bitfield. It is reachable only through
 * dynamicMethod, which hands out the layout, new instances, builders or the registered default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentSettings extends ProtoMessage implements DynamicMessage {
    private static final ConsentSettings DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean flag_;

    @Override
    public final Object dynamicMethod(int i) {
        // Subtract one, then dispatch. For example, input 5 becomes 4 and returns a new
        // ConsentSettingsBuilder over DEFAULT_INSTANCE. Input 2 becomes 1, which has no branch and
        // throws.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentSettings();
        } else {
            if (i2 == 4) {
                return new ConsentSettingsBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentSettings consentSettings = new ConsentSettings();
        DEFAULT_INSTANCE = consentSettings;
        ProtoMessage.registerDefaultInstance(ConsentSettings.class, consentSettings);
    }

    private ConsentSettings() {
    }
}
