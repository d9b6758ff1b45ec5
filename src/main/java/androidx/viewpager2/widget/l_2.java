package androidx.viewpager2.widget;

/** R8-merged runnables; kind 6 shows the registration image on the invite-friends screen. */
public final class l_2 implements Runnable {
    public l_2(int arg, int kind, Object target) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Settings, More page, About, Invite friends, notifications of updates, account, recharge (jobs J16, J19, J20 in shared/JOBS.md)");
    }
}
