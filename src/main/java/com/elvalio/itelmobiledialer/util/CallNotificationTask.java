package com.elvalio.itelmobiledialer.util;

import com.elvalio.itelmobiledialer.service.DialerService;

// Builds a call notification off the main thread: kind 0 ongoing, 1 incoming.
public final class CallNotificationTask implements Runnable {
    public final CallNotifier notifier;
    public final String number;
    public final DialerService service;
    public final int kind;

    public CallNotificationTask(CallNotifier notifier, String number, DialerService service, int kind) {
        this.notifier = notifier;
        this.number = number;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            CallNotifier.showOngoingCallNotification(notifier, number, service);
        } else {
            CallNotifier.showIncomingCallNotification(notifier, number, service);
        }
    }
}
