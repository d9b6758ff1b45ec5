// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.common.internal.BaseGmsClient;
import java.util.HashMap;
import java.util.Map;

public final class zzdz extends BaseGmsClient<zzv> {
    public final Map<Object, Object> f = new HashMap<>();

    public zzdz(Context context) {
        super(context, new zzv((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)));
    }

    // whether the service supports a feature; this one supports none of the newer calls.
    public boolean g(String feature) {
        return false;
    }
}
