// Stand-in for Google Play services cloud messaging (play-services-cloud-messaging).
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

// IMessengerCompat proxy
public final class zzd {
    final IBinder remote;

    public zzd(IBinder remote) {
        this.remote = remote;
    }
}
