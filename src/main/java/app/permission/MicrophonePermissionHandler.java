/*
 * Checks and requests RECORD_AUDIO for a PermissionDialogActivity: m is true only when it equals
 * PERMISSION_GRANTED for the stored activity, and p then reports onGranted at once.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.iftalab.runtimepermission.PermissionDialogActivity;

import kotlin.reflect.x_2;

public final class MicrophonePermissionHandler extends x_2 {
    public final PermissionDialogActivity activity;

    public MicrophonePermissionHandler(PermissionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        return androidx.core.content.c_2.a(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "MICROPHONE";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};

        // Otherwise the request runs through p's activity argument, not the stored field; it must
        // be an AppCompatActivity or the cast throws.
        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
