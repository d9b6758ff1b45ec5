/*
 * Checks and requests phone access for a PermissionDialogActivity: m is true only when
 * READ_PHONE_STATE and CALL_PHONE both equal PERMISSION_GRANTED for the stored activity, and p
 * then reports onGranted at once, otherwise requesting both through
 * PermissionUtils.requestPermissions.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.iftalab.runtimepermission.PermissionDialogActivity;

import kotlin.reflect.x_2;

public final class PhonePermissionHandler extends x_2 {

    public final PermissionDialogActivity activity;

    public PhonePermissionHandler(PermissionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        // Both must pass; with only READ_PHONE_STATE granted, p requests both again.
        return androidx.core.content.c_2.a(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.c_2.a(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "PHONE";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};

        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
