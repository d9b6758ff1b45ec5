package androidx.fragment.app;

/** R8-merged runnables; kind 17 shows the caller's photo on the call screen. */
public final class c_2 implements Runnable {
    public c_2(Object target, int kind, Object photo, Object photoUri) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
