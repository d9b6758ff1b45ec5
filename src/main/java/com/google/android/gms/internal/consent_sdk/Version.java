/*
 * Message type with one int field, checked by VERSION_VERIFIER in its layout. It is reachable only
 * through dynamicMethod and the registered default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Version extends ProtoMessage implements DynamicMessage {
    private static final Version DEFAULT_INSTANCE;
    private int bitField0_;
    private int value_;

    @Override
    public final Object dynamicMethod(int i) {
        // Subtract one and dispatch. For example, 6 becomes 5 and returns DEFAULT_INSTANCE, and 4
        // becomes 3 and returns a fresh Version. Values with no branch throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.VERSION_VERIFIER});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Version();
        } else {
            if (i2 == 4) {
                return new VersionBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Version version = new Version();
        DEFAULT_INSTANCE = version;
        ProtoMessage.registerDefaultInstance(Version.class, version);
    }

    private Version() {
    }
}
