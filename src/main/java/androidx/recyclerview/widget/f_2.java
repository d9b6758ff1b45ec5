package androidx.recyclerview.widget;

import com.elvalio.itelmobiledialer.dialer.InviteFriendsActivity;

/** R8-merged runnables; kind 28 shows the new balance on the invite-friends screen. */
public final class f_2 implements Runnable {
    private final Object target;
    private final Object arg;

    public f_2(int kind, Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((InviteFriendsActivity) target).balanceView.setText((String) arg);
    }
}
