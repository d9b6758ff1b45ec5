// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class BinderWrapper {
    private final IBinder binder;

    public BinderWrapper(Parcel in) {
        binder = in.readStrongBinder();
    }
}
