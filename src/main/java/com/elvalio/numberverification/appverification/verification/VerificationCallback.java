package com.elvalio.numberverification.appverification.verification;

import com.elvalio.numberverification.appverification.controller.TelegramController;
import com.elvalio.numberverification.appverification.controller.WhatsAppController;

/**
 * One callback serves both controllers. requestType is 0 from MyWhatsAppThread and 1 from
 * MyThread.
 */
public final class VerificationCallback
    implements WhatsAppController.WhatsAppCallback,
               TelegramController.TelegramCallback      {



    public final int requestType;

        public VerificationCallback(final int requestType) {
            this.requestType = requestType;
    }

    @Override  // from interfaces WhatsAppController.WhatsAppCallback and TelegramController.TelegramCallback
    public final void onResult(boolean result) {
        // The result is not stored on either branch.
        switch (requestType) {
            case 0: {
                int id = Verification.MyWhatsAppThread.defaultId;
                break;
            }

            // Any requestType other than 0 lands here.
            default: {
                int id = MyThread.defaultId;
                break;
            }
        }

    }


}
