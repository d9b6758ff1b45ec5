package com.elvalio.numberverification.appverification.verification;

import com.elvalio.numberverification.appverification.controller.TelegramController;

public class MyThread extends Thread {

    public static final int                defaultId = 0;

    @Override
    public final void run() {
        // Runs the Telegram check on this thread; request type 1 selects VerificationCallback's
        // default branch.
        TelegramController.verifyViaTelegram(
                null,
                null,
                new VerificationCallback(
                        defaultId + 1   // 1
                )
        );
    }
}
