/*
 * Checks and requests location access for a PermissionDialogActivity: m is true only when
 * ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION both equal PERMISSION_GRANTED for the stored
 * activity, and p then reports onGranted at once, otherwise requesting both through
 * PermissionUtils.requestPermissions with p's AppCompatActivity argument.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.iftalab.runtimepermission.PermissionDialogActivity;

import kotlin.reflect.x_2;

public final class LocationPermissionHandler extends x_2 {

    public final PermissionDialogActivity activity;

    public LocationPermissionHandler(PermissionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        // With only coarse location granted m is false, so p asks for both again.
        return androidx.core.content.c_2.a(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.c_2.a(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "LOCATION";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
