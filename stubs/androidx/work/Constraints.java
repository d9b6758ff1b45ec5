// Stand-in for androidx.work (Constraints): conditions checked against the device before work runs.
package androidx.work;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.PowerManager;

public final class Constraints {
    private NetworkType networkType = NetworkType.NOT_REQUIRED;
    private boolean batteryNotLow, charging, deviceIdle, storageNotLow;

    boolean areMet(Context context) {
        if (networkType != NetworkType.NOT_REQUIRED) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return false;
            if (networkType == NetworkType.UNMETERED && cm.isActiveNetworkMetered()) return false;
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (charging && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0) return false;
            if (batteryNotLow && scale > 0 && level * 100 / scale <= 15) return false;
        }
        if (deviceIdle && !((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isDeviceIdleMode()) return false;
        return !storageNotLow || Environment.getDataDirectory().getUsableSpace() > 100L * 1024 * 1024;
    }

    public static final class Builder {
        private final Constraints c = new Constraints();

        public Builder setRequiredNetworkType(NetworkType networkType) {
            c.networkType = networkType;
            return this;
        }

        public Builder setRequiresBatteryNotLow(boolean value) {
            c.batteryNotLow = value;
            return this;
        }

        public Builder setRequiresCharging(boolean value) {
            c.charging = value;
            return this;
        }

        public Builder setRequiresDeviceIdle(boolean value) {
            c.deviceIdle = value;
            return this;
        }

        public Builder setRequiresStorageNotLow(boolean value) {
            c.storageNotLow = value;
            return this;
        }

        public Constraints build() {
            return c;
        }
    }
}
