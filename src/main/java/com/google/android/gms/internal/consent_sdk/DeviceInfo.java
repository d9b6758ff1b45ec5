/*
 * Message type describing the running device: a platform code, an SDK integer, the OS version
 * string and the model string. Static helpers fill each field, reading the last two from
 * android.os.Build, and each sets its own bitField0_ bit: platform 1, OS version 2, model 4, SDK
 * int 8. A fully filled instance has bitField0_ equal to 15.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

public final class DeviceInfo extends ProtoMessage implements DynamicMessage {
    private static final DeviceInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private int platform_;
    private int sdkInt_;
    private String osVersion_ = "";
    private String model_ = "";

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSdkInt(DeviceInfo deviceInfo, int i) {
        // Any int is accepted unchanged, including zero or negative values.
        deviceInfo.bitField0_ |= 8;
        deviceInfo.sdkInt_ = i;
    }

    public static void setModel(DeviceInfo deviceInfo) {
        // Build.MODEL is read on each call. The getClass check throws NullPointerException if it
        // is null, leaving bit 4 and model_ unchanged.
        String str = Build.MODEL;
        str.getClass();
        deviceInfo.bitField0_ |= 4;
        deviceInfo.model_ = str;
    }

    public static void setOsVersion(DeviceInfo deviceInfo) {
        // Build.VERSION.RELEASE goes through the same null check before bit 2 and osVersion_ are
        // written.
        String str = Build.VERSION.RELEASE;
        str.getClass();
        deviceInfo.bitField0_ |= 2;
        deviceInfo.osVersion_ = str;
    }

    public static void setPlatformAndroid(DeviceInfo deviceInfo) {
        // The platform value is the fixed 1, whatever the device reports.
        deviceInfo.platform_ = 1;
        deviceInfo.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Code 3 returns a five-entry layout, 4 a new DeviceInfo, 5 a DeviceInfoBuilder and 6
        // DEFAULT_INSTANCE, while 1 gives byte 1. Other codes throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new DeviceInfo();
        } else {
            if (i2 == 4) {
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        ProtoMessage.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }

    private DeviceInfo() {
    }
}
