/*
 * Protocol-buffer-style message holding two strings, which static setters fill by storing the
 * value and setting a presence bit in bitField0_. A single default instance is built and
 * registered in the static block. newBuilder and dynamicMethod both draw on that shared instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AppInfo extends ProtoMessage implements DynamicMessage {
    private static final AppInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private String sdkVersion_ = "";
    private String appVersion_ = "";

    public static AppInfoBuilder newBuilder() {
        return (AppInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSdkVersion(AppInfo appInfo, String str) {
        // Calling getClass on str makes a null argument throw NullPointerException before any
        // state changes. setAppVersion does the same; after both setters run, bitField0_ is 1 | 2
        // = 3.
        str.getClass();
        appInfo.bitField0_ |= 1;
        appInfo.sdkVersion_ = str;
    }

    public static void setAppVersion(AppInfo appInfo, String str) {
        str.getClass();
        appInfo.bitField0_ |= 2;
        appInfo.appVersion_ = str;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one. 1 returns byte 1, 3 a MessageLayout over the default
        // instance, 4 a fresh AppInfo, 5 an AppInfoBuilder and 6 the shared default. Other codes,
        // including 2, reach throw null, which raises NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new AppInfo();
        } else {
            if (i2 == 4) {
                return new AppInfoBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        AppInfo appInfo = new AppInfo();
        DEFAULT_INSTANCE = appInfo;
        ProtoMessage.registerDefaultInstance(AppInfo.class, appInfo);
    }

    private AppInfo() {
    }
}
