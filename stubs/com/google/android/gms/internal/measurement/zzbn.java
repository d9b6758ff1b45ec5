// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;

public final class zzbn {
    // writes a callback interface
    public static void c(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
