/*
 * Handles the result of the startup multi-permission request made through Dexter. If any
 * permission is permanently denied, a non-cancelable dialog offers the settings page or closing
 * the app. If some are refused but none permanently, control goes to onPermissionsDenied. If all
 * are granted, RootActivity starts and the startup screen finishes with no animations. Rationale
 * prompts are never shown; the request just continues.
 */
package app.dialer.ui2;

import android.app.AlertDialog;
import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;

import logging.AppLog;

import java.util.List;

public final class MultiplePermissionsHandler implements MultiplePermissionsListener {
    public final StartUpActivtiy activity;

    public MultiplePermissionsHandler(StartUpActivtiy startUpActivtiy) {
        this.activity = startUpActivtiy;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continuing the token asks for the permissions again right away instead of showing an
        // explanation first.
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Permanent denial is checked first because the system will not prompt again, so only the
        // settings page can grant it.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            int state = StartUpActivtiy.state;
            StartUpActivtiy startUpActivtiy = this.activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(startUpActivtiy);
            builder.setTitle(startUpActivtiy.getString(R.string.need_permission));
            builder.setMessage(startUpActivtiy.getString(R.string.go_to_settings));
            // The dialog cannot be cancelled, so the user must press one of its two buttons.
            builder.setCancelable(false);
            // Id 1 opens this app's settings page and id 0 finishes the activity; see
            // PermissionDialogListener.
            builder.setPositiveButton(startUpActivtiy.getString(R.string.go_to_settings_btn), new PermissionDialogListener(startUpActivtiy, 1));
            builder.setNegativeButton(startUpActivtiy.getString(R.string.cancel), new PermissionDialogListener(startUpActivtiy, 0));
            builder.show();
            return;
        }
        // Reached only when nothing is permanently denied but at least one permission was refused.
        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.getString(R.string.app_permission_message_denied);
            int state = StartUpActivtiy.state;
            this.activity.onPermissionsDenied();
            return;
        }
        // The two earlier returns guarantee that this check is true whenever it is reached.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            int state = StartUpActivtiy.state;
            AppLog.logger.info("Called to start Root", new Object[0]);
            this.activity.startActivity(new Intent(this.activity, (Class<?>) RootActivity.class));
            // The transition is overridden both after starting and after finishing, so neither the
            // new screen nor the closing one animates.
            this.activity.overridePendingTransition(0, 0);
            this.activity.finish();
            this.activity.overridePendingTransition(0, 0);
        }
    }
}
