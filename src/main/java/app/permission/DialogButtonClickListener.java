/*
 * Button listener that reports onDenied on a PermissionCallback and closes an AlertDialog; the two
 * constructors differ only in argument order, which picks the mode and so the close order.
 */
package app.permission;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final PermissionCallback callback;

    public DialogButtonClickListener(PermissionCallback callback, AlertDialog dialog) {
        this.mode = 1;
        this.callback = callback;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(AlertDialog dialog, PermissionCallback callback) {
        this.mode = 0;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 (callback first) reports onDenied and then cancels, which also runs any
        // OnCancelListener; mode 0 dismisses first and then reports.
        switch (mode) {
            default -> {
                callback.onDenied();
                dialog.cancel();
            }
            case 0 -> {
                dialog.dismiss();
                callback.onDenied();
            }
        }
    }
}
