/*
 * Click listener for a custom dialog's button that closes the dialog and then runs the stored
 * handler's p with the stored StartUpActivtiy and callback.
 */
package app.permission;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;

import kotlin.reflect.x_2;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final x_2 permissionHandler;
    public final AlertDialog dialog;
    public final StartUpActivtiy activity;
    public final PermissionCallback callback;

    public PermissionDialogClickListener(x_2 permissionHandler,
                                         AlertDialog dialog,
                                         StartUpActivtiy activity, PermissionCallback callback) {
        this.permissionHandler = permissionHandler;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already closed before p runs, whatever result or
        // request p then produces.
        dialog.dismiss();
        permissionHandler.p(activity, callback);
    }
}
