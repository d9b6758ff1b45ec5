// Stand-in for Google Play services base (play-services-base / play-services-basement).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class GoogleApiClient {
    public static final Set<GoogleApiClient> a = Collections.newSetFromMap(new WeakHashMap<>());

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
