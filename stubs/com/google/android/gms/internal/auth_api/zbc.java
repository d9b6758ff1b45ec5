// Stand-in for Google Play services auth (play-services-auth); sign-in services are not rebuilt.
package com.google.android.gms.internal.auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zbc {
    public static final int a = 0;

    // writes a nullable Parcelable as the service reads it
    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
