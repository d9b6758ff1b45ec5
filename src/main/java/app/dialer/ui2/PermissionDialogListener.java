/*
 * Handles the two buttons of the permanent-denial permission dialog. Id 0 cancels the dialog and
 * finishes the startup activity. Any other id cancels it and opens this app's details page in
 * system settings, where permissions can be granted.
 */
package app.dialer.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final StartUpActivtiy activity;

    public PermissionDialogListener(StartUpActivtiy startUpActivtiy, int i) {
        this.actionId = i;
        this.activity = startUpActivtiy;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                dialogInterface.cancel();
                this.activity.finish();
                return;
            default:
                dialogInterface.cancel();
                int state = StartUpActivtiy.state;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI with the app's own package name targets this app's details page
                // rather than a general settings list.
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                // When the user returns, the result reaches the activity's onActivityResult with
                // request code 1037.
                this.activity.startActivityForResult(intent, 1037);
                return;
        }
    }
}
