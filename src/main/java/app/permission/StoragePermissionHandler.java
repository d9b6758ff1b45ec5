/*
 * Checks and requests external storage access for a PermissionDialogActivity: m is true only when
 * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE both equal PERMISSION_GRANTED for the stored
 * activity, and p then reports onGranted at once, otherwise requesting both through
 * PermissionUtils.requestPermissions.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.iftalab.runtimepermission.PermissionDialogActivity;

import kotlin.reflect.x_2;

public final class StoragePermissionHandler extends x_2 {
    public final PermissionDialogActivity activity;

    public StoragePermissionHandler(PermissionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        return androidx.core.content.c_2.a(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.c_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "STORAGE";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // p's activity argument, not the stored field, carries the request and must be an
        // AppCompatActivity or the cast throws.
        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
