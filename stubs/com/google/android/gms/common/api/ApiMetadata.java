// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiMetadata implements Parcelable {
    public static final Creator<ApiMetadata> CREATOR = new Creator<ApiMetadata>() {
        @Override
        public ApiMetadata createFromParcel(Parcel in) {
            return new ApiMetadata(in.readParcelable(ComplianceOptions.class.getClassLoader()));
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };
    private final ComplianceOptions options;

    ApiMetadata(ComplianceOptions options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(options, flags);
    }

    public static final class Builder {
        public ComplianceOptions a;

        public ApiMetadata a() {
            return new ApiMetadata(a);
        }
    }
}
