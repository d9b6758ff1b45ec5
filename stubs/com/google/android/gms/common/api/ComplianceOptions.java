// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComplianceOptions implements Parcelable {
    public static final Creator<ComplianceOptions> CREATOR = new Creator<ComplianceOptions>() {
        @Override
        public ComplianceOptions createFromParcel(Parcel in) {
            return new ComplianceOptions(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public ComplianceOptions[] newArray(int size) {
            return new ComplianceOptions[size];
        }
    };
    private final int a;
    private final int b;
    private final int c;
    private final boolean d;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        a = callerProductId;
        b = dataOwnerProductId;
        c = processingReason;
        d = isUserData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d ? 1 : 0);
    }

    public static final class Builder {
    }
}
