package com.ironsource.sdk.controller;

/** R8-merged runnables; kind 10: the top-up screen's step after a failed connection. */
public final class z implements Runnable {
    public z(Object target, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Mobile top-up (job J14 in shared/JOBS.md)");
    }
}
