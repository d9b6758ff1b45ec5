// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

public final class zzee {
    final g_2 c;

    public zzee(int type, l_2 previous, Object callback, Object unused, String key) {
        c = callback instanceof g_2 ? (g_2) callback : null;
    }
}
