/*
 * Runnable that shows the RechargeProgressDialog held in the host's e field when mode is 0, and
 * dismisses it for any other mode.
 */
package app.recharge;

import androidx.media.h_2;

public final class DialogRunnable implements Runnable {

    public final int mode;
    public final h_2 dialogHost;

    public DialogRunnable(h_2 dialogHost,
            int mode) {
        this.mode = mode;
        this.dialogHost = dialogHost;
    }

    // mode 0 shows the dialog, any other mode dismisses it
    @Override
    public final void run() {
        // Both branches need dialogHost.e to be a RechargeProgressDialog; any other type throws
        // ClassCastException.
        switch(mode) {
        case 0:
            ((RechargeProgressDialog) dialogHost.e).show();
            return;
        default:
            ((RechargeProgressDialog) dialogHost.e).dismiss();
            return;
        }
    }
}
