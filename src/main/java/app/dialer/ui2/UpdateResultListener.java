/*
 * Follows both steps of an in-app update. onSuccess receives update info and starts the update
 * flow when the availability value is 2 and type 1 is allowed. b receives that flow's activity
 * result and shows a retry dialog for any result other than -1. Both use the same holder, which
 * supplies the activity, the update manager and the result callback.
 */
package app.dialer.ui2;

import android.app.AlertDialog;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import app.dialogs.UpdateRetryListener;
import logging.AppLog;

public final class UpdateResultListener implements f.a_2, OnSuccessListener {
    public final UpdateHolder host;

    public UpdateResultListener(UpdateHolder updateHolder) {
        this.host = updateHolder;
    }

    @Override // f.a_2
    public void b(Object obj) {
        // A code of -1 means nothing more is done; every other code leads to the retry dialog.
        int i = ((ActivityResult) obj).a;
        if (i != -1) {
            UpdateHolder updateHolder = this.host;
            AppLog.logger.warn("Update was cancelled or failed. Showing retry dialog.", new Object[0]);
            // The dialog cannot be cancelled. Retry passes the holder to UpdateRetryListener with
            // id 3, and Cancel only dismisses.
            new AlertDialog.Builder(updateHolder.gui).setTitle("New App update available!").setMessage("The previous update attempt was failed. Would you like to try again?").setCancelable(false).setPositiveButton("Retry", new UpdateRetryListener(updateHolder, 3)).setNegativeButton("Cancel", new DismissDialogListener(0)).show();
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        UpdateHolder updateHolder = this.host;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // Both conditions must hold. The same type value 1 is used to build the options passed to
        // the flow.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                updateHolder.updateManager.startUpdateFlowForResult(appUpdateInfo, updateHolder.updateCallback, AppUpdateOptions.newBuilder(1).build());
            } catch (Exception e) {
                AppLog.error(e);
            }
        }
    }
}
