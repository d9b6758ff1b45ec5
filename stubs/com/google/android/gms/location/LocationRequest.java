// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
}
