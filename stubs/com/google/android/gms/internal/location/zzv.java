// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;

// The location service: the last location is the newest one LocationManager knows.
public final class zzv implements IInterface {
    private final LocationManager manager;

    zzv(LocationManager manager) {
        this.manager = manager;
    }

    @SuppressLint("MissingPermission")
    public Location zzs() {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    public void E(LastLocationRequest request, zzee callback) {
        callback.c.a.setResult(zzs());
    }

    public void a0(LastLocationRequest request, g_2 callback) {
        callback.a.setResult(zzs());
    }

    // requestLocationUpdates: no updates are produced.
    public void Y(zzee registration, LocationRequest request, f_2 callback) {
        callback.b.setResult(null);
    }

    public void d0(zzei registration) {
        registration.f.a.setResult(null);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
