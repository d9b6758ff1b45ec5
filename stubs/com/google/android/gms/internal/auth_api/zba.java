// Stand-in for Google Play services auth (play-services-auth); sign-in services are not rebuilt.
package com.google.android.gms.internal.auth_api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// A service proxy: b is its interface descriptor; v0 sends one call.
public abstract class zba implements IInterface {
    private final IBinder remote;
    public final String b;

    protected zba(IBinder remote, String descriptor) {
        this.remote = remote;
        b = descriptor;
    }

    public final void v0(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
