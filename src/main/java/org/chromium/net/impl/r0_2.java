package org.chromium.net.impl;

/** R8-merged runnables; kind 13 registers again after the network changed. */
public final class r0_2 implements Runnable {
    public r0_2(Object target, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Switch replacement, provisioning, registration and balance (jobs J3, J4 in shared/JOBS.md)");
    }
}
