/*
 * Checks and requests notification posting for a StartUpActivtiy, delegating the check to
 * PermissionUtils.hasNotificationPermission. p reports onGranted at once when it passes;
 * otherwise, on TIRAMISU and later, it requests POST_NOTIFICATIONS, and on earlier versions it
 * opens notification settings without calling the callback.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;

import kotlin.reflect.x_2;

public final class NotificationPermissionHandler extends x_2 {

    public final StartUpActivtiy activity;

    public NotificationPermissionHandler(StartUpActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        return PermissionUtils.hasNotificationPermission(activity);
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        StartUpActivtiy startUpActivity = this.activity;
        String tag = "NOTIFICATION";
        if (PermissionUtils.hasNotificationPermission(startUpActivity)) {
            callback.onGranted();

            return;
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices can only
        // be sent to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};

            PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
        } else {
            PermissionUtils.openNotificationSettings(startUpActivity);
        }
    }
}
