package androidx.recyclerview.widget;

/** R8-merged runnables; kind 28 shows the new balance on the invite-friends screen. */
public final class f_2 implements Runnable {
    public f_2(int kind, Object target, Object arg) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("gap: Settings, More page, About, Invite friends, notifications of updates, account, recharge (jobs J16, J19, J20 in shared/JOBS.md)");
    }
}
