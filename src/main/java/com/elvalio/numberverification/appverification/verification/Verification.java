package com.elvalio.numberverification.appverification.verification;

import com.elvalio.numberverification.appverification.controller.WhatsAppController;

public class Verification {

    /**
     * Runs the WhatsApp check on its own thread once started; request type 0 selects
     * VerificationCallback's case 0.
     */
    public static class MyWhatsAppThread extends Thread {

        public static final int                defaultId = 0;
        private final String number;
        private final String otp;

        public MyWhatsAppThread(String number, String otp) {
            this.number = number;
            this.otp = otp;
        }

        @Override
        public final void run() {
            WhatsAppController.verifyViaWhatsApp(
                    number,
                    otp,
                    new VerificationCallback(
                            defaultId
                    )
            );
        }


    }

}
