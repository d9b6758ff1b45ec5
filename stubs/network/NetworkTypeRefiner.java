// Stand-in for media3's display-info network type refinement (R8-renamed as network.NetworkTypeRefiner):
// without telephony callbacks the type stays 5 (4G).
package network;

import android.content.Context;

public final class NetworkTypeRefiner {
    public static void refine(Context context, NetworkMonitor monitor) {
        NetworkMonitor.updateNetworkType(monitor, 5);
    }
}
