package com.elvalio.numberverification.appverification.verification;

import com.elvalio.numberverification.appverification.controller.TelegramController;

public class MyThread extends Thread {

    public static final int                defaultId = 0;
    private final String number;
    private final String otp;

    public MyThread(String number, String otp) {
        this.number = number;
        this.otp = otp;
    }

    @Override
    public final void run() {
        // Runs the Telegram check on this thread; request type 1 selects VerificationCallback's
        // default branch.
        TelegramController.verifyViaTelegram(
                number,
                otp,
                new VerificationCallback(
                        defaultId + 1   // 1
                )
        );
    }
}
