// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.location;

public final class LastLocationRequest {
    public LastLocationRequest(long maxUpdateAgeMillis, int granularity, boolean bypass, Object impersonation) {
    }

    public static final class Builder {
    }
}
