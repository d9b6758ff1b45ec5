// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.internal.service;

import android.os.IBinder;
import com.google.android.gms.internal.base.zaa;

public final class zak extends zaa {
    public zak(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
