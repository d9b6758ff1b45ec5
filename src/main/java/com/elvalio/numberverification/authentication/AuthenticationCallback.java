package com.elvalio.numberverification.authentication;

import com.elvalio.numberverification.appverification.controller.TelegramController;
import com.elvalio.numberverification.appverification.controller.VerificationControlStatus;
import com.elvalio.numberverification.appverification.controller.WhatsAppController;
import com.elvalio.numberverification.config.MobileConfigController;

/**
 * Shared callback for config, WhatsApp and Telegram results; requestType picks the
 * UiUpdateRunnable code that gets posted.
 */
public final class AuthenticationCallback
    implements MobileConfigController.MobileConfigCallback,
               WhatsAppController.WhatsAppCallback,
               TelegramController.TelegramCallback      {



    public final int requestType;
    public final        AuthenticationAppActivity activity;

        public AuthenticationCallback(final AuthenticationAppActivity activity,
                                      final int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override  // from interfaces MobileConfigCallback, WhatsAppCallback and TelegramCallback
    public final void onResult(boolean result) {
        // Type 0 ignores the result, while every other type first stores it in
        // VerificationControlStatus.verified.
        switch (requestType) {
            case 0:
    // Results can arrive on a worker thread, so the UI work is posted with runOnUiThread.
    activity.runOnUiThread(new UiUpdateRunnable(activity, 2));
                break;

            case 1:
                // Written before posting, so the posted runnable sees this result.
                VerificationControlStatus.verified = result;
    activity.runOnUiThread(new UiUpdateRunnable(activity, 3));
                break;

            default:
                VerificationControlStatus.verified = result;
    activity.runOnUiThread(new UiUpdateRunnable(activity, 4));
                break;
        }

    }


}
