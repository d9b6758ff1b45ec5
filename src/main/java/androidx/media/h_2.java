package androidx.media;

/** R8-merged holder: e keeps the recharge report's progress dialog; run refreshes the dial pad's native ad. */
public final class h_2 implements Runnable {
    public Object e;

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Ads, consent, prayer tab and analytics (jobs J21, J22 in shared/JOBS.md)");
    }
}
