// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.location;

// Feature names the location service may support.
public final class zzo {
    public static final String a = "get_last_location_with_request";
    public static final String b = "get_last_location_with_request_and_callback";
}
