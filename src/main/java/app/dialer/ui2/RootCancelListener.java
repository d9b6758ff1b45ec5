/*
 * Reacts to a cancelled dialog on the root activity, for example one closed with the back key.
 * Mode 0 dismisses the dialog and reports the cancelled auto-login, and any other mode finishes
 * the activity.
 */
package app.dialer.ui2;

import android.content.DialogInterface;

import com.elvalio.itelmobiledialer.dialer.RootActivity;

public final class RootCancelListener implements DialogInterface.OnCancelListener {

    public final RootActivity activity;
    public final int mode;

    public RootCancelListener(RootActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                activity.autoLoginCanceled();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
