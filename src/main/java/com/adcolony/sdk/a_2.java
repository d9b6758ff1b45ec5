package com.adcolony.sdk;

/** R8-merged runnables; kind 18 shows the dial pad's rate and talk time. */
public final class a_2 implements Runnable {
    public a_2(Object target) {
    }

    public a_2(Object target, String time, String rate, int kind, boolean flag) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
