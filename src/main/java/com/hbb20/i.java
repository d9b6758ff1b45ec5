package com.hbb20;

import android.content.DialogInterface;

import app.dialer.ui2.RootDialogAlertListener;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;

/**
 * R8-merged cancel listeners. 1: the sign-up SIM-missing dialog leaves sign-up; 4: cancelling the
 * root screen's network dialog works offline, as its negative button does.
 */
public final class i implements DialogInterface.OnCancelListener {
    private final Object target;
    private final int kind;

    public i(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 1:
                SignupActivityWithSMS.exitToSplash((SignupActivityWithSMS) target);
                return;
            case 4:
                new RootDialogAlertListener((RootActivity) target, 1).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                return;
            default:
                throw new IllegalStateException("i kind " + kind);
        }
    }
}
