package com.facebook.ads.internal.dynamicloading;

/** R8-merged threads; kind 2 places an outgoing VoIP call through the dialer service. */
public final class a_2 extends Thread {
    public a_2(Object target, String number, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
