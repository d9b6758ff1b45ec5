package com.ironsource.sdk.controller;

import android.widget.Toast;

import app.topup.TopUpBackgroundTask;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;

/** R8-merged runnables; kind 10: the top-up screen's step after a failed connection. */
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
        throw new UnsupportedOperationException("gap: Mobile top-up (job J14 in shared/JOBS.md)");
    }
}
