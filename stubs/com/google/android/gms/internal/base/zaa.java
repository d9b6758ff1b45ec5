// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

// A service proxy: v0 starts a call parcel with the interface token.
public class zaa implements IInterface {
    public final IBinder a;
    private final String descriptor;

    protected zaa(IBinder remote, String descriptor) {
        a = remote;
        this.descriptor = descriptor;
    }

    public final Parcel v0() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
