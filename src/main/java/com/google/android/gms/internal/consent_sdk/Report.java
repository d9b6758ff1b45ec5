/*
 * Message type pairing a Metadata2 with a Status2 under a presence bitfield. Instances come from
 * dynamicMethod or the registered default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class Report extends ProtoMessage implements DynamicMessage {
    private static final Report DEFAULT_INSTANCE;
    private int bitField0_;
    private Metadata2 metadata_;
    private Status2 status_;

    @Override
    public final Object dynamicMethod(int i) {
        // Code 3 returns a three-entry layout, one entry per nested field plus the bitfield entry.
        // Codes 4, 5 and 6 give a new Report, a ReportBuilder and DEFAULT_INSTANCE, and unlisted
        // codes throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object firstFieldStructure = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            return firstFieldStructure;
        } else if (i2 == 3) {
            return new Report();
        } else {
            if (i2 == 4) {
                return new ReportBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        Report report = new Report();
        DEFAULT_INSTANCE = report;
        ProtoMessage.registerDefaultInstance(Report.class, report);
    }

    private Report() {
    }
}
