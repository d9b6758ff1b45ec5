package androidx.appcompat.app;

/**
 * R8-merged runnables: 8 the UDP receiver's helper thread, 18 the sign-up dialog's follow-up,
 * 19 to 24 the top-up screens' steps after a failed connection.
 */
public final class o0 implements Runnable {
    private final int kind;

    public o0(Object target, int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                throw new UnsupportedOperationException("gap: Switch replacement, provisioning, registration and balance (jobs J3, J4 in shared/JOBS.md)");
            case 18:
                throw new UnsupportedOperationException("gap: Sign-up and number verification (jobs J17, J18 in shared/JOBS.md)");
            default:
                throw new UnsupportedOperationException("gap: Mobile top-up (job J14 in shared/JOBS.md)");
        }
    }
}
