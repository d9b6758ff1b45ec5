package com.elvalio.numberverification.authentication;

import com.elvalio.numberverification.appverification.controller.VerificationControlStatus;
import com.elvalio.numberverification.config.MobileConfig;
import com.elvalio.numberverification.config.MobileConfigController;
import com.elvalio.numberverification.constants.InfoSupplier;

/**
 * Code 3 (WhatsApp) and 4 (Telegram): a verified code posts the config; a rejected one is shown.
 * Code 2, the config posted: the number is verified (result 1).
 */
public final class UiUpdateRunnable implements Runnable {
    public final AuthenticationAppActivity activity;
    public final int code;

    public UiUpdateRunnable(AuthenticationAppActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        if (code != 2) {
            if (VerificationControlStatus.verified) {
                new Thread(() -> MobileConfigController.postConfig(new MobileConfig(), activity.getPhoneNumber(), activity.getIntent().getStringExtra("APP_NAME"), new AuthenticationCallback(activity, 0))).start();
            } else {
                activity.showFailure();
            }
            return;
        }
        activity.hideProgress();
        activity.setResult(1);
        InfoSupplier.onNumberVerified(activity.getPhoneNumber().substring(1));
        activity.finish();
    }
}
