/*
 * AlertDialog button listener that runs the stored handler's p with the stored StartUpActivtiy and
 * callback.
 */
package app.permission;

import android.content.DialogInterface;

import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;

import kotlin.reflect.x_2;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final x_2 permissionHandler;
    public final StartUpActivtiy activity;
    public final PermissionCallback callback;

    public PermissionRequestClickListener(x_2 permissionHandler,
                                          StartUpActivtiy activity, PermissionCallback callback) {
        this.permissionHandler = permissionHandler;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button this listener is set on starts the same
        // request.
        permissionHandler.p(activity, callback);
    }
}
