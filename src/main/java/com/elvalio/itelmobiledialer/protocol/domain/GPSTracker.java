package com.elvalio.itelmobiledialer.protocol.domain;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Follows the device's network location while the root screen lives; RootActivity removes the
 * updates in onDestroy. Without the location permission it asks for nothing.
 */
public final class GPSTracker implements LocationListener {

    public final LocationManager locationManager;
    public Location location;

    public GPSTracker(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 100f, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }
}
