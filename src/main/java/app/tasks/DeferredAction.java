package app.tasks;

import phoneverification.PhoneVerifier;

import app.service.ServiceBroadcastReceiver;

/** R8-merged runnable; kind 11 runs after the site check that a network change starts. */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        new PhoneVerifier(((ServiceBroadcastReceiver) target).service, kind).run();
    }
}
