package androidx.viewpager2.widget;

import com.elvalio.itelmobiledialer.dialer.InviteFriendsActivity;

/** R8-merged runnables; kind 6 shows the registration image on the invite-friends screen. */
public final class l_2 implements Runnable {
    private final int arg;
    private final Object target;

    public l_2(int arg, int kind, Object target) {
        this.arg = arg;
        this.target = target;
    }

    @Override
    public void run() {
        ((InviteFriendsActivity) target).registrationImage.setImageResource(arg);
    }
}
