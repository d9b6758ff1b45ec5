// Stand-in for an R8-renamed WorkManager runnable over a payload (app.dispatch.PayloadRunnable): plain.
package app.dispatch;

public final class PayloadRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public PayloadRunnable(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
