/*
 * Top-level message gathering a session, a form id, an error, app and device info, and a repeated
 * list of string tags. Callers start from newBuilder or the default instance. Each set* helper
 * stores its value and sets its own bit: session 1, form id 2, error 4, device info 8, app info
 * 16. A snapshot with all five set therefore has bitField0_ equal to 31. Tags use no bit and grow
 * through addTags.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentSnapshot extends ProtoMessage implements DynamicMessage {
    private static final ConsentSnapshot DEFAULT_INSTANCE;
    private int bitField0_;
    private Session session_;
    private String formId_ = "";
    private ConsentError error_;
    private AppInfo appInfo_;
    private DeviceInfo deviceInfo_;
    private ProtoList tags_ = ProtoLists.EMPTY_LIST;

    public static ConsentSnapshotBuilder newBuilder() {
        return (ConsentSnapshotBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addTags(ConsentSnapshot consentSnapshot, String str) {
        // A null tag throws NullPointerException here, before the list is touched.
        str.getClass();
        ProtoList protoList = consentSnapshot.tags_;
        // An immutable list is replaced by a mutable copy of double size before adding.
        if (!protoList.isMutable()) {
            int size = protoList.size();
            // With an empty shared list, size + size is 0, so the copy starts with capacity 0.
            // With three tags it starts at 6. Only the first add after the list turns immutable
            // pays for the copy.
            consentSnapshot.tags_ = protoList.mutableCopyWithCapacity(size + size);
        }
        consentSnapshot.tags_.add(str);
    }

    public static void setFormId(ConsentSnapshot consentSnapshot, String str) {
        // Unlike addTags, no getClass call precedes the store, so the value is assigned as given.
        consentSnapshot.bitField0_ |= 2;
        consentSnapshot.formId_ = str;
    }

    public static void setAppInfo(ConsentSnapshot consentSnapshot, AppInfo appInfo) {
        // The nested message is stored by reference. Changes made to that same AppInfo object
        // afterwards show through this snapshot.
        consentSnapshot.appInfo_ = appInfo;
        consentSnapshot.bitField0_ |= 16;
    }

    public static void setDeviceInfo(ConsentSnapshot consentSnapshot, DeviceInfo deviceInfo) {
        consentSnapshot.deviceInfo_ = deviceInfo;
        consentSnapshot.bitField0_ |= 8;
    }

    public static void setSession(ConsentSnapshot consentSnapshot, Session session) {
        consentSnapshot.session_ = session;
        consentSnapshot.bitField0_ |= 1;
    }

    public static void setError(ConsentSnapshot consentSnapshot, ConsentError consentError) {
        consentSnapshot.error_ = consentError;
        consentSnapshot.bitField0_ |= 4;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new ConsentSnapshot();
        } else {
            if (i2 == 4) {
                return new ConsentSnapshotBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        ConsentSnapshot consentSnapshot = new ConsentSnapshot();
        DEFAULT_INSTANCE = consentSnapshot;
        ProtoMessage.registerDefaultInstance(ConsentSnapshot.class, consentSnapshot);
    }

    private ConsentSnapshot() {
    }
}
