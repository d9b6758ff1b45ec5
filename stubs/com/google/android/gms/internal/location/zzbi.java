// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Api;

public final class zzbi {
    public static final Api<Api.ApiOptions.NoOptions> l = new Api<>("LocationServices.API");
}
