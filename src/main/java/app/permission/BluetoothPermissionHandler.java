/*
 * Checks and requests BLUETOOTH_CONNECT for a CallFrameGUIActivity: m is true only when that
 * permission equals PERMISSION_GRANTED for the stored activity, and p then reports onGranted at
 * once, otherwise passing the permission to PermissionUtils.requestPermissions.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;

import kotlin.reflect.x_2;

public final class BluetoothPermissionHandler extends x_2 {

    public final CallFrameGUIActivity activity;

    public BluetoothPermissionHandler(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        return androidx.core.content.c_2.a(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "BLUETOOTH";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT};

        // The request goes through p's activity argument, not the stored field, and that argument
        // must be an AppCompatActivity or the cast throws.
        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
