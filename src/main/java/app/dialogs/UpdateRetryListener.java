package app.dialogs;

import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.dialer.ui2.UpdateHolder;
import app.dialer.ui2.UpdateResultListener;
import update.AppUpdateCallback;

/** Kind 3: asks the store for an update (first check or "Retry"); UpdateResultListener starts the flow. */
public final class UpdateRetryListener implements DialogInterface.OnClickListener {
    public final UpdateHolder holder;
    public final int kind;

    public UpdateRetryListener(UpdateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (holder.updateManager == null) {
            holder.updateManager = new AppUpdateManager();
            holder.updateCallback = new AppUpdateCallback();
        }
        holder.updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateResultListener(holder));
    }
}
