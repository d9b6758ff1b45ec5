package app.dialogs;

import android.content.DialogInterface;

import app.permission.PermissionCallback;

/** Kind 2: the cancel button of the permission-settings fallback dialog reports the permission denied. */
public final class DialogCallbackListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;
    public final int kind;

    public DialogCallbackListener(PermissionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        callback.onDenied();
    }
}
