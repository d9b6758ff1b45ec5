/*
 * Holds no state; every failure callback passes its ConnectionResult directly to the static mc_2.a
 * and returns nothing.
 */
package app.dispatch3;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.mc_2;

/**
 * Forwards Google API connection failures to {@link mc_2}.
 */
public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        mc_2.a(connectionResult);
    }
}
