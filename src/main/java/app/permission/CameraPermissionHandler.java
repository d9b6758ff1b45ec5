/*
 * Checks and requests CAMERA for a PermissionDialogActivity: m is true only when that permission
 * equals PERMISSION_GRANTED for the stored activity, and p then reports onGranted at once.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.iftalab.runtimepermission.PermissionDialogActivity;

import kotlin.reflect.x_2;

public final class CameraPermissionHandler extends x_2 {

    public final PermissionDialogActivity activity;

    public CameraPermissionHandler(PermissionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        return androidx.core.content.c_2.a(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "CAMERA";
        if (m()) {
            callback.onGranted();
            return;
        }

        // Otherwise the single permission goes to PermissionUtils.requestPermissions through p's
        // activity argument, which must be an AppCompatActivity or the cast throws.
        String[] permissions = new String[]{Manifest.permission.CAMERA};

        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
