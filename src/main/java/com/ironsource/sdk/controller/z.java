package com.ironsource.sdk.controller;

import android.widget.Toast;

import app.dialer.ui2.RootNetworkAlertRunnable;
import app.topup.TopUpBackgroundTask;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;

/** R8-merged runnables: 10 the top-up screen's step after a failed connection, 17 the interstitial's dismissal, 18 the root screen's network alert. */
public final class z implements Runnable {
    private final Object target;
    private final int kind;

    public z(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            Toast.makeText((MobileTopUpActivity) ((TopUpBackgroundTask) target).owner, R.string.connection_closed_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 18) {
            // The root screen's "No connection" alert.
            ((RootNetworkAlertRunnable) target).activity.showDialog(12);
            return;
        }
        throw new UnsupportedOperationException("Not known: the step after the dial pad's interstitial is dismissed (kind 17)");
    }
}
