/*
 * Checks and requests calendar access for a PermissionDialogActivity: m is true only when
 * WRITE_CALENDAR and READ_CALENDAR both equal PERMISSION_GRANTED for the stored activity, and p
 * then reports onGranted at once, otherwise asking PermissionUtils.requestPermissions for both
 * through its own AppCompatActivity argument.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.iftalab.runtimepermission.PermissionDialogActivity;

import kotlin.reflect.x_2;

public final class CalendarPermissionHandler extends x_2 {

    public final PermissionDialogActivity activity;

    public CalendarPermissionHandler(PermissionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        // Both checks must pass, so with only READ_CALENDAR granted m is false and p requests both
        // again.
        return androidx.core.content.c_2.a(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.c_2.a(activity, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "CALENDER";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
