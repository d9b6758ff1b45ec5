// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

public final class zzei {
    final d_2 f;

    public zzei(int type, zzeg request, Object unused, l_2 listener, Object unused2, d_2 callback, String key) {
        f = callback;
    }
}
