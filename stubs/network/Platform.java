// Stand-in for media3's Util SDK level as R8-renamed (network.Platform).
package network;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
