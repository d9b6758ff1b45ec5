// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationRequest;

public final class zzeg {
    public zzeg(LocationRequest request, Object clients, boolean z1, boolean z2, boolean z3, boolean z4, long maxAge) {
    }
}
