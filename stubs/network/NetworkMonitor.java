// Stand-in for media3's NetworkTypeObserver (R8-renamed as network.NetworkMonitor): keeps the last type.
package network;

public class NetworkMonitor {
    public int networkType;

    public static void updateNetworkType(NetworkMonitor monitor, int networkType) {
        monitor.networkType = networkType;
    }
}
