package com.elvalio.numberverification.appverification.verification;

import com.elvalio.numberverification.appverification.controller.WhatsAppController;

public class Verification {

    /**
     * Runs the WhatsApp check on its own thread once started; request type 0 selects
     * VerificationCallback's case 0.
     */
    public static class MyWhatsAppThread extends Thread {

        public static final int                defaultId = 0;

        @Override
        public final void run() {
            WhatsAppController.verifyViaWhatsApp(
                    null,
                    null,
                    new VerificationCallback(
                            defaultId
                    )
            );
        }


    }

}
