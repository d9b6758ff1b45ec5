package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.topup.TopUpBackgroundTask;

/** Kind 1: cancelling the top-up wait dialog stops the task and closes its screen. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final TopUpBackgroundTask task;
    public final int kind;

    public CancelListener(TopUpBackgroundTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
        ((Activity) task.owner).finish();
    }
}
