package app.dialer.ui2;

import android.app.Activity;

import com.elvalio.itelmobiledialer.dialer.RootActivity;

import logging.AppLog;

/**
 * Runs work on behalf of the root activity, chosen by mode. Mode 0 shows the operator-code dialog
 * and logs any exception instead of throwing it. Any other mode posts a task to the UI thread, but
 * only while the activity can still show UI.
 */
public final class RootNetworkAlertRunnable implements Runnable {

    public final RootActivity activity;
    public final int mode;

    public RootNetworkAlertRunnable(RootActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    RootActivity.showOperatorCodeDialog(activity);
                } catch (Exception e) {
                    AppLog.logError(e);
                }
                return;
            default:
                Activity current = activity;
                // A finishing or destroyed activity cannot show a dialog, so the alert is skipped
                // and only a warning is logged.
                if (!current.isFinishing() && !current.isDestroyed()) {
                    current.runOnUiThread(new com.ironsource.sdk.controller.z(this, 18));
                } else {
                    Object[] args = new Object[0];
                    AppLog.logger.warn("Activity is not in a valid state to show the network alert.", args);
                }
        }
    }
}
